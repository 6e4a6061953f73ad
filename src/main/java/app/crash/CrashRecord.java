/*
 * Holds one crash-report registration along with prefixed encodings of its url, token, tags and
 * mode, all built by the constructor. Two records are equal when their token, appKey and url all
 * match.
 */
package app.crash;

public final class CrashRecord {

    public String token;
    public String appKey;
    public String url;
    public String extra;
    public String tokenHash;
    public String urlHash;
    public String extraHash;
    public String modeHash;
    public String mode;
    public int version = 1;
    public String[] tags = null;

    public CrashRecord() {
    }

    @Override
    public final boolean equals(Object token) {
        if (token == null) {
            return false;
        } else if (token == this) {
            return true;
        } else if (this.getClass() != token.getClass()) {
            return false;
        } else {
            try {
                // A null token, appKey or url throws here; that is caught, and the records compare
                // unequal.
                if (this.token.equals(((CrashRecord)token).token) && this.appKey.equals(((CrashRecord)token).appKey) && this.url.equals(((CrashRecord)token).url)) {
                    return true;
                }
            } catch (Throwable e) {
                ;
            }

            return false;
        }
    }

    public CrashRecord(RecordArgs builder) {
        // RecordArgs fills first and second from the same url argument, so appKey and url start
        // out equal.
        this.appKey = builder.first;
        this.url = builder.second;
        this.token = builder.fourth;
        this.extra = builder.third;
        this.version = 1;
        this.mode = "standard";
        this.tags = builder.tags;
        this.urlHash = CodecUtils.encodeWithPrefix(this.url);
        this.tokenHash = CodecUtils.encodeWithPrefix(this.token);
        CodecUtils.encodeWithPrefix(this.extra);
        String tagText = null;
        // Each tag is followed by ";", so tags {"a","b"} become "a;b;". With null tags, tagText
        // stays null and extraHash is null.
        if (this.tags != null) {
            try {
                StringBuilder temp = new StringBuilder();
                String[] tagArray = this.tags;
                int count = tagArray.length;

                for(int i = 0; i < count; ++i) {
                    temp.append(tagArray[i]).append(";");
                }

                String tempStr = temp.toString();
                tagText = tempStr;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        this.extraHash = CodecUtils.encodeWithPrefix(tagText);
        // mode is fixed to "standard" above, so modeHash is always that word's encoding.
        this.modeHash = CodecUtils.encodeWithPrefix(this.mode);
    }

    public static final class RecordArgs {
        public String first;
        public String second;
        public String third;
        public String fourth;
        public String[] tags = null;

        /**
         * first and second both receive url. The record takes its appKey from first.
         */
        public RecordArgs(String token, String url, String extra) {
            this.first = url;
            this.second = url;
            this.third = extra;
            this.fourth = token;
        }
    }
}
