// Stand-in for the dialog library's callback that fills a dialog's views.
package unnamed;

public interface ConvertListener {
    void convertView(DialogViewHolder holder, BaseDialog dialog);
}
