package zenvavio.com.belajarbahasa.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import zenvavio.com.belajarbahasa.R;

/**
 * A screen that hosts one fragment, built from the extras its caller put in the intent. The
 * fragment sets its own toolbar.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, createFragment())
                    .commit();
        }
    }

    protected abstract Fragment createFragment();
}
