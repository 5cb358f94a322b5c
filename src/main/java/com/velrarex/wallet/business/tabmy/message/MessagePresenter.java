/*
 * Drives a four-page message screen that shows one page at a time. setUp resolves the four
 * AllFragment pages, reusing any the FragmentManager already holds under fixed tags and creating
 * the rest. It then stores the manager. onTabClick shows the chosen page and hides the other
 * three, adding the page to the content container under its tag the first time. The tags looked up
 * in initFragment match those passed to add, which is how a restored manager hands back the same
 * instances.
 */
package com.velrarex.wallet.business.tabmy.message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabmy.message.fg.AllFragment;

public class MessagePresenter extends MessageContract.Presenter {

    /**
     * The four pages differ only in the type passed to AllFragment.newInstance, which is 1, 2, 3
     * or 4 in field order.
     */
    private AllFragment allFragment;
    private AllFragment transferFragment;
    private AllFragment reFragment;
    private AllFragment otherFragment;
    /**
     * Assigned only in setUp and read only by onTabClick.
     */
    private FragmentManager mFragmentManager;

    /**
     * Left empty, so starting the presenter changes no fragment state.
     */
    @Override
    protected void onStart() {

    }


    @Override
    protected void setUp(FragmentManager fragmentManager) {
        // The manager is passed in directly here, so the lookup does not depend on
        // mFragmentManager already being set on the next line.
        initFragment(fragmentManager);
        mFragmentManager = fragmentManager;
    }

    // Reuses fragments restored by the FragmentManager, creating only the missing ones
    private void initFragment(FragmentManager fragmentManager) {

        // The null check makes a second setUp call keep the existing instances instead of
        // replacing them.
        if (allFragment == null) {
            // The cast assumes only an AllFragment was ever added under this tag, which onTabClick
            // ensures.
            Fragment restored = fragmentManager.findFragmentByTag("M_NF_ALL");
            if (restored != null){
                allFragment = (AllFragment) restored;
            }else {
                // The wallet name is read from the view once, at creation; an instance reused
                // later keeps whatever it was built with.
                allFragment = AllFragment.newInstance(1,mView.getWalletName());}
        }
        if (transferFragment == null) {
            Fragment restored = fragmentManager.findFragmentByTag("M_NF_TRANSFER");
            if (restored != null){
                transferFragment = (AllFragment) restored;
            }else {
            transferFragment = AllFragment.newInstance(2,mView.getWalletName());}
        }
    if (reFragment == null) {

            Fragment restored = fragmentManager.findFragmentByTag("M_NF_RE");
            if (restored != null){
                reFragment = (AllFragment) restored;
            }else {
                reFragment = AllFragment.newInstance(3,mView.getWalletName());}
        }
        if (otherFragment == null) {

            Fragment restored = fragmentManager.findFragmentByTag("M_NF_OTHER");
            if (restored != null){
                otherFragment = (AllFragment) restored;
            }else {
                otherFragment = AllFragment.newInstance(4,mView.getWalletName());}
        }

    }


    @Override
    protected void onTabClick(int postion) {
        // Positions 0 to 3 pick the fragments created with types 1 to 4. Any other position
        // matches no case and changes nothing. setUp must run first, because every case
        // dereferences the fragment fields and mFragmentManager.
        switch (postion) {
            case 0:
                // A plain commit is used once the page is attached; it throws if the activity
                // state has already been saved.
                if (allFragment.isAdded()) {
                    mFragmentManager.beginTransaction()
                            .show(allFragment).hide(transferFragment)
                            .hide(reFragment).hide(otherFragment)
                            .commit();
                } else {
                    // The removal runs as its own transaction queued before the add, so the add
                    // below starts from the page being detached.
                    mFragmentManager.beginTransaction().remove(allFragment).commitAllowingStateLoss();
                    // Committing with state loss allowed means this first attach does not throw
                    // after state is saved, but it may be dropped on restore.
                    mFragmentManager.beginTransaction()
                            .add(R.id.content, allFragment, "M_NF_ALL").show(allFragment)
                            .hide(transferFragment).hide(reFragment).hide(otherFragment)
                            .commitAllowingStateLoss();
                }
                break;

            case 1:
                // Same show-or-attach pattern as position 0, applied to the type 2 page under its
                // own tag.
                if (transferFragment.isAdded()) {
                    mFragmentManager.beginTransaction()
                            .hide(allFragment).show(transferFragment)
                            .hide(reFragment).hide(otherFragment)
                            .commit();
                } else {
                    mFragmentManager.beginTransaction().remove(transferFragment).commitAllowingStateLoss();
                    mFragmentManager.beginTransaction()
                            .add(R.id.content, transferFragment, "M_NF_TRANSFER")
                            .hide(allFragment).show(transferFragment)
                            .hide(reFragment).hide(otherFragment)
                            .commitAllowingStateLoss();
                }
                break;
            case 2:
                // Position 2 handles the type 3 page, with reFragment shown and the rest hidden.
                if (reFragment.isAdded()) {
                    mFragmentManager.beginTransaction()
                            .hide(allFragment).hide(transferFragment)
                            .show(reFragment).hide(otherFragment)
                            .commit();
                } else {
                    mFragmentManager.beginTransaction().remove(reFragment).commitAllowingStateLoss();
                    mFragmentManager.beginTransaction()
                            .add(R.id.content, reFragment, "M_NF_RE")
                            .hide(allFragment).hide(transferFragment)
                            .show(reFragment).hide(otherFragment)
                            .commitAllowingStateLoss();
                }
                break;
            case 3:
                // Position 3 handles the type 4 page; the hide calls come before the show in this
                // chain.
                if (otherFragment.isAdded()) {
                    mFragmentManager.beginTransaction()
                            .hide(allFragment).hide(transferFragment).hide(reFragment)
                            .show(otherFragment).commit();
                } else {
                    mFragmentManager.beginTransaction().remove(otherFragment).commitAllowingStateLoss();
                    mFragmentManager.beginTransaction()
                            .add(R.id.content, otherFragment, "M_NF_OTHER")
                            .hide(allFragment).hide(transferFragment).hide(reFragment)
                            .show(otherFragment).commitAllowingStateLoss();
                }
                break;
        }
    }

}
