// Stand-in for the dialog library the app was written against (not served by any registry):
// builds a BaseDialog from a layout and a ConvertListener.
package unnamed;

import androidx.fragment.app.FragmentManager;

public class DialogBuilder {
    public int layoutId;
    public boolean cancelable = true;
    public float dimAmount = 0.5f;
    public ConvertListener convertListener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DialogBuilder setConvertListener(ConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        BaseDialog dialog = new BaseDialog();
        dialog.builder = this;
        dialog.setCancelable(cancelable);
        dialog.show(manager, String.valueOf(layoutId));
        return dialog;
    }
}
