/*
 * Defines the drawer's fixed menu in display order, giving each entry a title resource, a NORMAL
 * or SUBENTRY row style and a click action. The adapter shows the constants in declaration order.
 * Clicks go through onClickEvent, which posts on the Otto bus. Most entries post a
 * MenuDrawerItemClickedEvent that carries the entry, and some first post a CloseMenuDrawerEvent. A
 * few entries also open a dialog, a browser page or an email chooser.
 */
package es.pelvovio.epes.guia.adapters.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Html;

import com.squareup.otto.Bus;

import es.pelvovio.epes.guia.R;
import es.pelvovio.epes.guia.events.ui.CloseMenuDrawerEvent;
import es.pelvovio.epes.guia.events.ui.MenuDrawerItemClickedEvent;
import es.pelvovio.epes.guia.ui.dialog.UpdateApplicationDialogFragment;

public enum NavigationDrawerEntry {

    MEDICATION_GUIDE(R.string.medication_guide, NavigationDrawerEntryType.NORMAL) {
        public void onClickEvent(Context context, Bus bus) {
            // Posting the close before the click event means subscribers see the drawer closing
            // before they see the selection.
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    UPDATES(R.string.updates, NavigationDrawerEntryType.NORMAL) {
        public void onClickEvent(Context context, Bus bus) {
            // The drawer is not closed for this entry. The context must be a FragmentActivity or
            // the cast on the next line throws ClassCastException.
            notifyMenuEntryClickedEvent(this, bus);
            UpdateApplicationDialogFragment.show((FragmentActivity) context);
        }
    },

    HELP(R.string.help, NavigationDrawerEntryType.NORMAL) {
        public void onClickEvent(Context context, Bus bus) {

        }
    },

    /**
     * SUBENTRY constants come after a NORMAL one in declaration order and are drawn with the
     * secondary layout; ABBREVIATIONS, FETAL_RISK and APP follow HELP.
     */
    ABBREVIATIONS(R.string.abbreviations, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    FETAL_RISK(R.string.fetal_risk, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    APP(R.string.app, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    FOLLOW_US(R.string.follow_epes, NavigationDrawerEntryType.NORMAL) {
        public void onClickEvent(Context context, Bus bus) {

        }
    },

    WEB(R.string.web, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            // This entry posts the click event without closing the drawer.
            notifyMenuEntryClickedEvent(this, bus);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.organization.example"));
            // startActivity throws ActivityNotFoundException when no installed app handles
            // ACTION_VIEW for this URI.
            context.startActivity(browserIntent);
        }
    },

    YOUTUBE(R.string.youtube, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            notifyMenuEntryClickedEvent(this, bus);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
            context.startActivity(browserIntent);
        }
    },

    EMAIL(R.string.contact, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            notifyMenuEntryClickedEvent(this, bus);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type asks for apps that handle email messages, and the address is
            // passed as an array, as EXTRA_EMAIL expects.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"app@organization.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            // The body is parsed from HTML, so the break tags become blank lines above the closing
            // text.
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<br /><br /><br />Notificación enviada desde la app Guía Farmacológica"));
            // The chooser lets the user pick a mail app each time, with a title taken from a
            // string resource.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email)));
        }
    },

    ABOUT_US(R.string.about_us, NavigationDrawerEntryType.NORMAL) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    PRESENTATION(R.string.presentation, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    AUTHORS(R.string.authors, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    BIBLIOGRAPHY(R.string.bibliography, NavigationDrawerEntryType.SUBENTRY) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    },

    IMPRINT(R.string.imprint, NavigationDrawerEntryType.NORMAL) {
        public void onClickEvent(Context context, Bus bus) {
            closeMenuDrawer(bus);
            notifyMenuEntryClickedEvent(this, bus);
        }
    };

    /**
     * Both fields are set once by the constructor and only read afterwards.
     */
    private int mTitleResId;
    private NavigationDrawerEntryType mType;

    NavigationDrawerEntry(int titleResId, NavigationDrawerEntryType type) {
        mTitleResId = titleResId;
        mType = type;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public NavigationDrawerEntryType getType() {
        return mType;
    }

    /**
     * Each constant supplies its own body. The context has to be able to start activities, and
     * UPDATES also needs it to be a FragmentActivity.
     */
    public abstract void onClickEvent(Context context, Bus bus);

    private static void closeMenuDrawer(Bus bus) {
        bus.post(new CloseMenuDrawerEvent());
    }

    private static void notifyMenuEntryClickedEvent(NavigationDrawerEntry navigationDrawerEntry, Bus bus) {
        // Subscribers tell which constant was clicked from the entry this event carries.
        bus.post(new MenuDrawerItemClickedEvent(navigationDrawerEntry));
    }

}
