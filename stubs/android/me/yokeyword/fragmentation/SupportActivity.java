package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for Fragmentation's SupportActivity: an AppCompatActivity whose back press goes to
 * onBackPressedSupport once. The default onBackPressedSupport, and a super.onBackPressed() called
 * from an override of it, do the plain back (pop the fragment back stack or finish).
 */
public class SupportActivity extends AppCompatActivity {
    private boolean mInBackPressed;

    @Override
    public void onBackPressed() {
        if (mInBackPressed) {
            super.onBackPressed();
            return;
        }
        mInBackPressed = true;
        try {
            onBackPressedSupport();
        } finally {
            mInBackPressed = false;
        }
    }

    public void onBackPressedSupport() {
        onBackPressed();
    }
}
