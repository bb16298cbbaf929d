/*
 * Shows a list dialog configured through a Builder. The builder collects the listener, the items
 * and the title, build wraps it, and show opens an AlertDialog on the given activity; tapping an
 * item calls the listener. items must be set before show, while a missing title only leaves the
 * dialog without one.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * A titled list of options; picking one hands its text and position to the listener.
 */
public class OptionPicker {
    public Builder builder;

    public interface OnSelectListener {
        void onSelect(String item, int position);
    }

    public OptionPicker(Builder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        // The dialog uses the activity passed to show. items is read again when an item is tapped,
        // so which indexes the list as it stands at that moment.
        new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setItems(builder.items.toArray(new String[0]),
                        (dialog, which) -> builder.listener.onSelect(builder.items.get(which), which))
                .show();
    }

    public static class Builder {
        public Context context;
        public OnSelectListener listener;
        public List<String> items;
        public String title;

        public Builder(Context context, OnSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Keeps the caller's list without copying it.
         */
        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OptionPicker build() {
            return new OptionPicker(this);
        }
    }
}
