/*
 * Inflates the site layout and attaches a SiteClickListener to each direct child of its base
 * group. openSite turns a 1-based index into one of six fixed web addresses and asks the system to
 * open it.
 */
package app.fragments.site;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SiteFragment extends Fragment {
    public SiteFragment() {
        super();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ViewGroup viewGroup = view.findViewById(ir.telvetia.app.R.id.fragment_site_base);
        // Each child gets its own listener, and each listener holds this fragment.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(new SiteClickListener(this));
        }
    }

    /**
     * Maps a 1-based index to a fixed URL and passes a VIEW intent to startActivity. Any index outside 1 to 6
     * leaves url null, so nothing opens.
     */
    public final void openSite(int index) {
        String url = null;
        switch (index) {
            case 1: url = "https://organization.example/"; break;
            case 2: url = "https://province.example/"; break;
            case 3: url = "https://semak.maj.ir/"; break;
            case 4: url = "https://services.organization.example/"; break;
            case 5: url = "https://tvrooyesh.com/"; break;
            case 6: url = "https://lms.organization.example/"; break;
        }
        // An index outside 1 to 6 returns before any Intent is built.
        if (url == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for this URI.
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_site, container, false);
    }
}
