// Stand-in for androidx.preference.PreferenceInflater: builds a PreferenceScreen from a res/xml file.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class PreferenceInflater {
    private final Context context;
    private final PreferenceManager manager;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /** The tree of the file; each preference is attached to the manager, which saves its default. */
    public PreferenceGroup inflate(XmlPullParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": no start tag found");
            }
            Preference root = create(parser, attrs);
            if (!(root instanceof PreferenceGroup)) {
                throw new InflateException(parser.getPositionDescription() + ": the root is not a preference group");
            }
            inflateChildren(parser, (PreferenceGroup) root, attrs);
            return (PreferenceGroup) root;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        }
    }

    private void inflateChildren(XmlPullParser parser, PreferenceGroup parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            Preference child = create(parser, attrs);
            parent.addPreference(child);
            if (child instanceof PreferenceGroup) {
                inflateChildren(parser, (PreferenceGroup) child, attrs);
            }
        }
    }

    private Preference create(XmlPullParser parser, AttributeSet attrs) {
        String name = parser.getName();
        if (name.startsWith("androidx.preference.")) {
            name = name.substring("androidx.preference.".length());
        }
        Preference preference;
        // Only these five tag names are known here and any other tag throws, unlike the library's
        // inflater, which creates any Preference subclass by reflection.
        switch (name) {
            case "PreferenceScreen":
                preference = new PreferenceScreen(context, attrs);
                break;
            case "PreferenceCategory":
                // This stub builds a plain PreferenceGroup for PreferenceCategory, unlike the
                // library, which creates a PreferenceCategory.
                preference = new PreferenceGroup(context, attrs);
                break;
            case "Preference":
                preference = new Preference(context, attrs);
                break;
            case "SwitchPreferenceCompat":
                preference = new SwitchPreferenceCompat(context, attrs);
                break;
            case "SeekBarPreference":
                preference = new SeekBarPreference(context, attrs);
                break;
            default:
                throw new InflateException(parser.getPositionDescription() + ": unknown preference " + parser.getName());
        }
        preference.k(manager);
        return preference;
    }
}
