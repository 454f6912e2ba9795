/*
 * Loads log routing by level and by tag from an XML file named logsetting at the external storage
 * root, and records in OpLog.storageAvailable whether that storage is mounted. The constructor
 * does all the work: it checks storage, then streams the file through a SAX parser whose
 * SettingsHandler fills the four sets. Inside a console or file element, a level element adds a
 * Level and a LogLocalSetting element adds a tag to the matching pair of sets.
 */
package app.cmgame.sdk.logging.local;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.common.log.OpLog;

import java.io.File;
import java.io.FileReader;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LocalLogSettings implements OpLog.LogConfig {
    /**
     * TreeSets drop duplicates and keep levels in enum order, so a level or tag listed twice is
     * stored once.
     */
    public Set<OpLog.LogConfig.Level> consoleLevels = new TreeSet<>();
    public Set<String> consoleTags = new TreeSet<>();
    public Set<OpLog.LogConfig.Level> fileLevels = new TreeSet<>();
    public Set<String> fileTags = new TreeSet<>();

    /**
     * Tracks whether parsing is inside a console or a file element; when both apply, console takes
     * priority, and entries outside both are ignored.
     */
    public class SettingsHandler extends DefaultHandler {
        public boolean inConsole;
        public boolean inFile;

        public SettingsHandler() {
            this.inConsole = false;
            this.inFile = false;
        }

        @Override
        public void startDocument() {
            // Clearing here makes each parse start from empty sets; if parsing later fails,
            // whatever was added before the failure stays.
            consoleLevels.clear();
            consoleTags.clear();
            fileLevels.clear();
            fileTags.clear();
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if ("console".equals(qName)) {
                this.inConsole = true;
            } else if ("file".equals(qName)) {
                this.inFile = true;
            } else if ("level".equals(qName)) {
                if (attributes != null) {
                    OpLog.LogConfig.Level level = null;
                    String levelName = attributes.getValue("name");
                    // TextUtils.isEmpty treats a missing attribute (null) as empty, so such
                    // elements are skipped.
                    if (!TextUtils.isEmpty(levelName)) {
                        try {
                            // Matching ignores case, so name="warn" becomes WARN; an unknown name
                            // makes valueOf throw, which is logged, and the element is skipped.
                            level = OpLog.LogConfig.Level.valueOf(levelName.toUpperCase());
                        } catch (Exception e) {
                            Log.e("LogLocalSetting", "context", e);
                        }
                    }
                    if (level != null) {
                        Set<OpLog.LogConfig.Level> levels = null;
                        if (this.inConsole) {
                            levels = consoleLevels;
                        } else if (this.inFile) {
                            levels = fileLevels;
                        }
                        if (levels != null) {
                            levels.add(level);
                        }
                    }
                }
            } else if ("LogLocalSetting".equals(qName)) {
                if (attributes == null) {
                    return;
                }
                String tag = attributes.getValue("name");
                if (!TextUtils.isEmpty(tag)) {
                    Set<String> tags = null;
                    if (this.inConsole) {
                        tags = consoleTags;
                    } else if (this.inFile) {
                        tags = fileTags;
                    }
                    if (tags != null) {
                        tags.add(tag);
                    }
                }
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) {
            // Leaving the element clears its flag, so later entries are no longer routed to that
            // pair of sets.
            if ("console".equals(qName)) {
                this.inConsole = false;
            } else if ("file".equals(qName)) {
                this.inFile = false;
            }
        }
    }

    public LocalLogSettings() {
        File settingsFile;
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED; any exception while checking
            // storage counts as unavailable.
            if (Environment.getExternalStorageState().equals("mounted")) {
                OpLog.storageAvailable = true;
                settingsFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/logsetting");
            } else {
                OpLog.storageAvailable = false;
                settingsFile = null;
            }
        } catch (Exception e) {
            OpLog.storageAvailable = false;
            settingsFile = null;
        }
        // A missing file leaves all four sets empty.
        if (settingsFile != null && settingsFile.exists()) {
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // Documents with a DOCTYPE declaration are rejected: the parser throws, and the
                // catch below logs the exception.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                XMLReader reader = factory.newSAXParser().getXMLReader();
                reader.setContentHandler(new SettingsHandler());
                // try-with-resources closes the reader even when parsing throws.
                try (FileReader fileReader = new FileReader(settingsFile)) {
                    reader.parse(new InputSource(fileReader));
                }
            } catch (Exception e) {
                File logFile = OpLog.logFile;
                Log.e("LogLocalSetting", "refresh ", e);
            }
        } else {
            File logFile = OpLog.logFile;
        }
    }
}
