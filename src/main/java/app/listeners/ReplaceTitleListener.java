/*
 * Runs when ShowDetailActivity swaps fragments. It parses a section number out of the fragment tag
 * and picks a title string and a color resource for that number. It then passes both to the
 * activity's applyPageStyle in a single call.
 */
package app.listeners;

import androidx.core.content.ContextCompat;

import ir.telvetia.app.R;
import ir.telvetia.app.activities.ShowDetailActivity;
import ir.telvetia.app.interfaces.ListenerReplace;

/**
 * Sets the toolbar title and color from a number carried in the given fragment tag.
 */
public final class ReplaceTitleListener implements ListenerReplace {
    public final ShowDetailActivity activity;

    public ReplaceTitleListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReplace(String tag, Boolean isBack) {
        // Config Object to hold results
        class ToolBarConfig {
            String title;
            int color;

            ToolBarConfig(String title, int color) {
                this.title = title;
                this.color = color;
            }
        }

        // A local holder pairs the title with its resolved color; config stays null unless the
        // number matches a case, which leaves the toolbar unchanged for an unknown section.
        ToolBarConfig config = null;
        // Read the number after the first underscore
        int identifier = -1;
        // For a tag such as "page_7_x", split gives page, 7 and x, and element 1 parses to 7; a
        // tag with no underscore, a non-numeric second part or a null tag throws, and the catch
        // leaves identifier at -1.
        try {
            String number = tag.split("_")[1];
            identifier = Integer.parseInt(number);
        } catch (Exception e) {
            // ignore
        }

        // Cases cover 1 to 7 and 9 to 12, so 8, -1 and any other value match nothing; each color
        // is resolved through ContextCompat against the activity.
        switch (identifier) {
            case 1:
                config = new ToolBarConfig("\u0622\u0645\u0648\u0632\u0634\u06cc",
                        ContextCompat.getColor(activity, R.color.toolBarTutorials));
                break;
            case 2:
                config = new ToolBarConfig("\u0635\u062f\u0648\u0631 \u0645\u062c\u0648\u0632",
                        ContextCompat.getColor(activity, R.color.toolBarCharter));
                break;
            case 3:
                config = new ToolBarConfig("\u0647\u0648\u06cc\u062a \u06af\u0630\u0627\u0631\u06cc \u0648 \u0628\u06cc\u0645\u0647",
                        ContextCompat.getColor(activity, R.color.toolBarInsurance));
                break;
            case 4:
                config = new ToolBarConfig("\u062e\u062f\u0645\u0627\u062a \u0627\u0639\u0636\u0627",
                        ContextCompat.getColor(activity, R.color.toolBarServices));
                break;
            case 5:
                config = new ToolBarConfig("\u06a9\u0627\u0631\u062a \u0634\u0646\u0627\u0633\u0627\u06cc\u06cc \u062f\u0627\u0645 \u0631\u0648\u0633\u062a\u0627\u06cc\u06cc \u0648 \u0634\u06cc\u0644\u0627\u062a",
                        ContextCompat.getColor(activity, R.color.toolBarIdCard));
                break;
            case 6:
                config = new ToolBarConfig("\u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u062a\u0628\u0644\u06cc\u063a\u0627\u062a",
                        ContextCompat.getColor(activity, R.color.toolBarSaveAds));
                break;
            case 7:
                config = new ToolBarConfig("\u0644\u06cc\u0633\u062a \u0641\u0627\u06cc\u0644 \u0647\u0627",
                        ContextCompat.getColor(activity, R.color.toolBarCharterDetails));
                break;
            case 9:
                config = new ToolBarConfig("\u0645\u0639\u0631\u0641\u06cc \u0633\u0627\u0632\u0645\u0627\u0646",
                        ContextCompat.getColor(activity, R.color.toolBarAboutUs));
                break;
            case 10:
                config = new ToolBarConfig("\u0631\u0627\u0647 \u0647\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\u06cc",
                        ContextCompat.getColor(activity, R.color.toolBarContactUs));
                break;
            // Section 11 reuses the contact-us color with its own title.
            case 11:
                config = new ToolBarConfig("\u062e\u0628\u0631 \u062c\u062f\u06cc\u062f",
                        ContextCompat.getColor(activity, R.color.toolBarContactUs));
                break;
            case 12:
                config = new ToolBarConfig("\u067e\u06cc\u0634 \u062b\u0628\u062a \u0646\u0627\u0645",
                        ContextCompat.getColor(activity, R.color.toolBarPreregister));
                break;
        }

        if (config != null) {
            // Only a matched section reaches the activity, and the title and color are applied
            // together.
            activity.applyPageStyle(config.title, config.color);
        }
    }
}
