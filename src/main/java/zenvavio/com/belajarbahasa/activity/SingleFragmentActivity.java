package zenvavio.com.belajarbahasa.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import zenvavio.com.belajarbahasa.R;

/**
 * A screen that hosts one fragment, built from the extras its caller put in the intent. The
 * fragment sets its own toolbar.
 */
public abstract class SingleFragmentActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, createFragment());
            if (closesWhenPopped()) {
                transaction.addToBackStack(null);
            }
            transaction.commit();
        }
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    protected abstract Fragment createFragment();

    /** Whether the fragment leaves through popBackStack, so that the screen closes with it. */
    protected boolean closesWhenPopped() {
        return false;
    }

    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        }
    }
}
