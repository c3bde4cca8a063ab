// Stand-in for CookieBar (com.liuguangqiang.cookie): the Builder shows title, message and action for the
// duration as a Material Snackbar on the activity's content view. The Snackbar has no icon slot, so the icon
// is not drawn.
package com.liuguangqiang.cookie;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public class CookieBar {
    private CookieBar() {
    }

    public static class Builder {
        private final Activity activity;
        private int title;
        private String message;
        private String action;
        private OnActionClickListener actionListener;
        private long duration;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(int icon) {
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setAction(String action, OnActionClickListener listener) {
            this.action = action;
            this.actionListener = listener;
            return this;
        }

        /** Milliseconds. */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public void show() {
            String text = activity.getString(title) + "\n" + message;
            Snackbar.make(activity.findViewById(android.R.id.content), text, (int) duration)
                    .setAction(action, v -> actionListener.onClick())
                    .show();
        }
    }
}
