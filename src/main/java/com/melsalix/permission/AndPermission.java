/*
 * Builds a request through a fluent chain: with wraps the activity, runtime makes a Request, and
 * the setters store the permissions and the two callbacks. start checks which permissions are not
 * yet held. If none are missing it reports at once. Otherwise it adds a headless RequestFragment
 * that asks the system in onStart. When the answer arrives, the fragment removes itself and passes
 * the results to deliver, which decides between the granted and denied callbacks.
 */
package com.melsalix.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks the system for runtime permissions:
 * {@code AndPermission.with(activity).runtime().permission(...).onGranted(...).onDenied(...).start()}.
 * Already held permissions are granted at once; otherwise the system asks the user, and onGranted hears
 * all the permissions if every one was granted, onDenied the ones that were not.
 */
public class AndPermission {

    private final Activity activity;

    private AndPermission(Activity activity) {
        this.activity = activity;
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(activity);
    }

    public Request runtime() {
        return new Request(activity);
    }

    public static class Request {
        private final Activity activity;
        /**
         * Empty by default, so start without permission() grants at once with an empty list.
         */
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            // Replaces any earlier set rather than adding to it; the varargs array itself is
            // stored.
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // Nothing to ask: with empty arrays the refused list stays empty, so onGranted runs at
            // once with every requested permission.
            if (missing.isEmpty()) {
                deliver(new int[0], new String[0]);
                return;
            }
            // The fragment gets the Request and the missing permissions through plain fields,
            // before it is added.
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.missing = missing.toArray(new String[0]);
            FragmentManager manager = activity.getFragmentManager();
            // Allowing state loss lets the request start even after the activity has saved its
            // state.
            manager.beginTransaction().add(fragment, "and_permission").commitAllowingStateLoss();
        }

        void deliver(int[] grantResults, String[] asked) {
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                // A missing result counts as refused; asked [A, B] with results [GRANTED] refuses
                // B, and an empty result array refuses all.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(asked[i]);
                }
            }
            if (refused.isEmpty()) {
                if (granted != null) {
                    // Gets every requested permission, including those already held, not only the
                    // ones asked.
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                // Gets only the asked permissions that were refused; ones already held never
                // appear here.
                denied.onAction(refused);
            }
        }
    }

    /** A view-less fragment that makes the system request and hears its answer. */
    public static class RequestFragment extends Fragment {
        /**
         * Results carrying any other code are ignored below.
         */
        private static final int REQUEST_CODE = 3000;
        Request request;
        String[] missing;
        /**
         * onStart runs again each time the activity returns to the front, including after the
         * system dialog closes; this flag keeps the request to a single call.
         */
        private boolean asked;

        @Override
        public void onStart() {
            super.onStart();
            if (request != null && !asked) {
                asked = true;
                requestPermissions(missing, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            // The request is cleared before delivering, so a second result for the same code finds
            // null and returns.
            Request done = request;
            request = null;
            // The fragment removes itself first; deliver then reports against the permissions it
            // asked, in their order.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            done.deliver(grantResults, missing);
        }
    }
}
