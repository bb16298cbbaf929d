// Stand-in for the dialog library's dialog: shows the builder's layout and hands its views to the
// ConvertListener.
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {
    public DialogBuilder builder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(builder.layoutId, container, false);
        builder.convertListener.convertView(new DialogViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setDimAmount(builder.dimAmount);
    }
}
