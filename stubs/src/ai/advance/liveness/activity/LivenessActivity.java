// Plain stand-in for the liveness SDK's detection screen: it has no camera detection and closes
// at once without a result.
package ai.advance.liveness.activity;

import android.app.Activity;
import android.os.Bundle;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
