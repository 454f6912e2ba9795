/*
 * Describes a log file with its used and limit byte counts; toString prints [path : used / limit].
 */
package sdk.log.file;

import java.io.File;

public class LogFileStatus {

    public File file;

    public long limitBytes;

    public long usedBytes;

    @Override
    public String toString() {
        return String.format("[%s : %d / %d]", this.file.getAbsolutePath(), this.usedBytes, this.limitBytes);
    }
}
