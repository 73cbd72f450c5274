/*
 * Stand-in for the OneSignal push-notification SDK, which no reachable registry serves. It keeps
 * only what PlayerActivity calls: the builder records its settings, and init() opens no
 * connection.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        OSInFocusDisplayOption displayOption;
        boolean unsubscribeWhenNotificationsAreDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /**
         * Does nothing here, whereas OneSignal's init starts the SDK and registers the device for
         * push.
         */
        public void init() {
        }
    }
}
