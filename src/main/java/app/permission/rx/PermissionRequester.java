/*
 * Splits the asked permissions into ones already granted and ones still missing, checking each
 * against the host fragment's context. Granted ones are emitted first as PhoneInfoState(name,
 * true, false). Missing ones are asked from the system through RequestFragment, and its answers
 * are concatenated after them. RequestFragment is found by TAG or added to the host's child
 * fragments, and it keeps one PublishSubject per ask, which onRequestPermissionsResult fills and
 * completes.
 */
package app.permission.rx;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.permissions.rx.PhoneInfoState;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions from a fragment and emits one PhoneInfoState per permission.
 * Permissions already granted are answered at once; the others are asked through a small
 * fragment without a view added to the host's child fragments.
 */
public class PermissionRequester {

    private static final String TAG = "PermissionRequester";

    private final Fragment host;

    public PermissionRequester(Fragment host) {
        this.host = host;
    }

    public Observable<PhoneInfoState> request(String... permissions) {
        List<PhoneInfoState> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // requireContext throws if the host is not attached. If CAMERA is granted and LOCATION
            // is not, the stream emits CAMERA, then the system's answer for LOCATION.
            if (ContextCompat.checkSelfPermission(host.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new PhoneInfoState(permission, true, false));
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.fromIterable(granted);
        }
        // The fragment is attached when request is called, but ask runs only on subscription
        // through defer, so the system dialog opens only once someone subscribes.
        RequestFragment fragment = requestFragment();
        return Observable.fromIterable(granted)
                .concatWith(Observable.defer(() -> fragment.ask(missing.toArray(new String[0]))));
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = host.getChildFragmentManager();
        Fragment existing = manager.findFragmentByTag(TAG);
        if (existing instanceof RequestFragment) {
            return (RequestFragment) existing;
        }
        RequestFragment fragment = new RequestFragment();
        // Committing now puts the fragment under TAG at once, so a later request finds and reuses
        // it instead of adding another.
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /**
     * Fragment without a view that asks the system and relays the answers.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private PublishSubject<PhoneInfoState> answers;

        Observable<PhoneInfoState> ask(String[] permissions) {
            // Each ask replaces the subject, so only the latest ask receives the next answers.
            answers = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return answers;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results for other request codes, or arriving with no pending ask, are ignored.
            if (requestCode != REQUEST_CODE || answers == null) {
                return;
            }
            PublishSubject<PhoneInfoState> subject = answers;
            // The field is cleared before emitting, so one answer cannot be delivered twice.
            answers = null;
            for (int i = 0; i < permissions.length; i++) {
                // A missing grant entry, as when the request is cancelled and the array is empty,
                // counts as denied. Rationale is only checked for denied permissions.
                boolean isGranted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new PhoneInfoState(permissions[i], isGranted,
                        !isGranted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onComplete();
        }
    }
}
