// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which is not served:
// an activity that hosts root fragments in one container and shows one of them at a time.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    /**
     * Finds a fragment of this activity's fragment manager by its tag, the class name.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportActivity.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * Adds all fragments to the container, tagged with their class names, and hides all but
     * the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportActivity.loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows showFragment and hides every other fragment of its container.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /**
     * Shows showFragment and hides hideFragment; a null hideFragment hides every other fragment
     * of the container.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportActivity.showHideFragment(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /**
     * Pops the fragment back stack, or finishes the activity when the stack is empty.
     */
    public void pop() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back handling; subclasses override it instead of onBackPressed. By default the back stack
     * is popped or the activity finishes.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    // Shared with SupportFragment, which does the same work on its child fragment manager.

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition,
                                         ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHideFragment(FragmentManager fm, ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hideFragment == null) {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show && fragment instanceof ISupportFragment && fragment.getId() == show.getId()) {
                    ft.hide(fragment);
                }
            }
        } else {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }
}
