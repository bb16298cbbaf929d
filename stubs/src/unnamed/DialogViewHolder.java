// Stand-in for the dialog library's view holder.
package unnamed;

import android.view.View;

public class DialogViewHolder {
    public View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }

    public void setOnClickListeners(int[] viewIds, View.OnClickListener listener) {
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(listener);
        }
    }
}
