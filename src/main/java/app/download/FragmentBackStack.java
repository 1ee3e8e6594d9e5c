/*
 * Keeps a stack of fragment tags for one container and switches fragments by hiding and showing
 * them. tags lists the visited tags with the top at the end; push adds the first fragment, replace
 * shows an existing tagged fragment or adds a new one, and pop steps back by removing the top.
 * Each public operation except navigateTo opens a fresh transaction in the shared field, and
 * navigateTo fills that transaction, so it must run after one is begun. The listener receives the
 * tag now shown and whether it came from going back.
 */
package app.download;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.telvetia.app.interfaces.ListenerReplace;

import java.util.ArrayList;
import java.util.List;

public class FragmentBackStack {

    public ListenerReplace listener;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public String currentTag;
    public List<String> tags;
    public int containerId;
    public FragmentTransaction transaction;

    public FragmentBackStack(FragmentManager childFragmentManager, int container,ListenerReplace listener) {
        this.tags = new ArrayList<>();
        this.fragmentManager = childFragmentManager;
        this.containerId=container;
        this.transaction = childFragmentManager.beginTransaction();
        this.listener=listener;
    }

    /**
     * Only the first fragment is added here; once any tag exists, push hands off to replace
     * without back semantics.
     */
    public boolean push(Fragment fragment, String tag){
        if (this.tags.isEmpty()) {
            this.transaction = this.fragmentManager.beginTransaction();
            this.currentFragment = fragment;
            this.currentTag = tag;
            this.transaction.add(this.containerId, fragment, this.currentTag);
            this.tags.add(tag);
            this.transaction.commit();
            if (this.listener!=null) {
                this.listener.onReplace(tag,false);
            }
            return true;

        } else {
            return replace(fragment,tag,false);
        }
    }

    public boolean pop(){ // returns true when the root fragment is on top
        this.transaction = this.fragmentManager.beginTransaction();

        // currentFragment is set only by push on an empty stack, so it stays the root; this branch
        // runs while anything else is on top.
        if (!this.tags.isEmpty() && (findFragment(this.tags.get(this.tags.size() - 1)) != this.currentFragment)) {

            String previousTag;
            // With two or fewer tags the target is the root tag, e.g. [home, list] goes back to
            // home, while [home, list, item] goes to list.
            if (this.tags.size() <= 2) {
                previousTag = this.currentTag;
            } else {
                previousTag = this.tags.get(this.tags.size() - 2);
            }

            // addToBack true makes navigateTo remove the top fragment and its tag instead of just
            // hiding it.
            navigateTo(previousTag,true);
            this.transaction.commit();
            if (this.listener!=null) {
                this.listener.onReplace(this.tags.get(this.tags.size()-1),true);
            }
            return false;
        }else {
            // Reached when the root is on top or the stack is empty; the commit runs and true
            // tells the caller the root is showing.
            for (int j = 1; j < this.tags.size(); j++) {
                String previousTag;
                if (this.tags.size() <= 2) {
                    previousTag = this.currentTag;
                } else {
                    previousTag = this.tags.get(this.tags.size() - 2);
                }

                navigateTo(previousTag,true);
            }
            this.transaction.commit();
            return true;
        }

    }

    /**
     * Returns true whenever tags is non-empty; with no tags it falls back to push.
     */
    public boolean replace(Fragment  fragment, String tag, boolean addToBack){
        this.transaction = this.fragmentManager.beginTransaction();
        if (!this.tags.isEmpty()) {

            // navigateTo returns false only when no fragment has this tag yet, after it has
            // already pushed the tag and queued hides; this branch adds the new fragment.
            if (!navigateTo(tag,addToBack))
            {
                this.transaction.add(this.containerId, fragment, tag);
                this.transaction.hide(this.currentFragment);
                // commit synchronously
                this.transaction.commitNow();
            }
            if (this.listener!=null) {
                this.listener.onReplace(tag,false);
            }

            return true;
        }
        else {
            return push(fragment,tag);
        }
    }

    /**
     * A null tag looks up the top of the stack, and an empty stack yields null without asking the
     * manager; the cast to T is unchecked, so a wrong type fails at the caller.
     */
    public <T> T findFragment(String tag) {
        if (this.tags.isEmpty())
        {
            return null;
        }
        Fragment f = this.fragmentManager.
                findFragmentByTag(tag == null ? this.tags.get(this.tags.size() - 1) : tag);
        return (T) f;
    }

    /**
     * Needs a non-empty tags list because it reads the last entry. Returns true when the tag is
     * already on top or an existing fragment was shown, false when the fragment is new.
     */
    public boolean navigateTo(String tag, boolean addToBack) {
        String currentTag =this.tags.get(this.tags.size() - 1);
        if (!currentTag.equals(tag)) {
            Fragment currentFragment = this.fragmentManager.findFragmentByTag(currentTag);
            Fragment targetFragment = this.fragmentManager.findFragmentByTag(tag);

            // Every fragment in the manager is hidden first so that only the target is visible
            // afterwards.
            for (Fragment f : this.fragmentManager.getFragments()) {
                this.transaction.hide(f);
            }
            if (targetFragment==null)//New fragment
            {
                this.tags.add(tag);
                this.transaction.hide(currentFragment);
                return false;
            }
            else {
                // Going back removes the old top and drops its tag; going forward to an existing
                // fragment commits at once and moves its tag to the end, e.g. [a, b, c] to a gives
                // [b, c, a].
                if (addToBack) {
                    this.transaction.remove(currentFragment);
                    this.transaction.show(targetFragment);
                    this.tags.remove(currentTag);
                } else {

                    this.transaction.hide(currentFragment);
                    this.transaction.show(targetFragment);
                    this.transaction.commit();
                    this.tags.remove(tag);
                    this.tags.add(tag);
                }
            }
        }
        return true;
    }

}
