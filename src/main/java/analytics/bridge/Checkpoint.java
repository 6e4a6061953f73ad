/*
 * Holds a public offset, -1 until assigned, and a size starting at zero.
 */
package analytics.bridge;

import logger.core.Logger;

public class Checkpoint {

    public long offset = -1;

    public long size = 0;

    public Checkpoint(Logger checkLogger, String encryptKey) {

    }
}
