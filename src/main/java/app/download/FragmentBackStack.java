package app.download;

import b.m.b.b0;
import b.m.b.k0;

import ir.telvetia.app.interfaces.ListenerReplace;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags list order is the navigation order, with the last tag on top. The first pushed fragment and
 * its tag are kept as the root.
 */
public class FragmentBackStack {

    public ListenerReplace listener;
    public b0 fragmentManager;
    public b.m.b.m currentFragment;
    public String currentTag;
    public List<String> tags;
    public int containerId;
    public k0 transaction;

    public FragmentBackStack(b0 childFragmentManager, int container,ListenerReplace listener) {
        this.tags = new ArrayList<>();
        this.fragmentManager = childFragmentManager;
        this.containerId=container;
        this.transaction = new b.m.b.a_2(childFragmentManager);
        this.listener=listener;
    }

    /**
     * Only the first push adds directly; later pushes go through replace without adding to back.
     */
    public boolean push(b.m.b.m fragment, String tag){
        if (this.tags.isEmpty()) {
            this.transaction = new b.m.b.a_2(this.fragmentManager);
            this.currentFragment = fragment;
            this.currentTag = tag;
            this.transaction.d(this.containerId, fragment, this.currentTag,1);
            this.tags.add(tag);
            this.transaction.c();
            if (this.listener!=null) {
                this.listener.onReplace(tag,false);
            }
            return true;

        } else {
            return replace(fragment,tag,false);
        }
    }

    public boolean pop(){ // returns true when the root fragment is on top
        this.transaction = new b.m.b.a_2(this.fragmentManager);

        // The first branch runs when the top fragment is not the root; it steps one back and tells
        // the listener the new top tag.
        if (!this.tags.isEmpty() && (findFragment(this.tags.get(this.tags.size() - 1)) != this.currentFragment)) {

            String previousTag;
            // With two tags or fewer, going back always lands on the root tag.
            if (this.tags.size() <= 2) {
                previousTag = this.currentTag;
            } else {
                previousTag = this.tags.get(this.tags.size() - 2);
            }

            navigateTo(previousTag,true);
            this.transaction.c();
            if (this.listener!=null) {
                this.listener.onReplace(this.tags.get(this.tags.size()-1),true);
            }
            return false;
        }else {
            // The top is already the root or there are no tags, so true is returned without
            // notifying the listener.
            for (int j = 1; j < this.tags.size(); j++) {
                String previousTag;
                if (this.tags.size() <= 2) {
                    previousTag = this.currentTag;
                } else {
                    previousTag = this.tags.get(this.tags.size() - 2);
                }

                navigateTo(previousTag,true);
            }
            return true;
        }

    }

    /**
     * If the tag is unknown, navigateTo appends it and the new fragment is added. If the tag is
     * known, its existing fragment is reused.
     */
    public boolean replace(b.m.b.m  fragment, String tag, boolean addToBack){
        this.transaction = new b.m.b.a_2(this.fragmentManager);
        if (!this.tags.isEmpty()) {

            if (!navigateTo(tag,addToBack))
            {
                this.transaction.d(this.containerId, fragment, tag,1);
                this.transaction.e(this.currentFragment);
                // commit synchronously
                b.m.b.a_2 record = (b.m.b.a_2) this.transaction;
                if (record.g) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }
                record.p.D(record, false);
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
     * A null tag means the top tag. Returns null when the stack is empty, and a wrong T fails at
     * the caller's cast.
     */
    public <T> T findFragment(String tag) {
        if (this.tags.isEmpty())
        {
            return null;
        }
        b.m.b.m f = this.fragmentManager.
                I(tag == null ? this.tags.get(this.tags.size() - 1) : tag);
        return (T) f;
    }

    /**
     * Needs a non-empty tags list. Returns false only when no fragment has the tag, and then the
     * tag is already appended.
     */
    public boolean navigateTo(String tag, boolean addToBack) {
        String currentTag =this.tags.get(this.tags.size() - 1);
        // Navigating to the current top tag changes nothing and returns true.
        if (!currentTag.equals(tag)) {
            b.m.b.m currentFragment = this.fragmentManager.I(currentTag);
            b.m.b.m targetFragment = this.fragmentManager.I(tag);

            // Applied to every fragment the manager holds, not only the current one.
            for (b.m.b.m f : this.fragmentManager.L()) {
                this.transaction.e(f);
            }
            if (targetFragment==null)//New fragment
            {
                this.tags.add(tag);
                this.transaction.e(currentFragment);
                return false;
            }
            else {
                // Example: from [A,B,C], going back to B removes C and gives [A,B]. Without
                // addToBack, going to A gives [B,C,A].
                if (addToBack) {
                    this.transaction.f(currentFragment);
                    this.transaction.h(targetFragment);
                    this.tags.remove(currentTag);
                } else {

                    this.transaction.e(currentFragment);
                    this.transaction.h(targetFragment);
                    this.transaction.c();
                    this.tags.remove(tag);
                    this.tags.add(tag);
                }
            }
        }
        return true;
    }

}
