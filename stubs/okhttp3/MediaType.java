// Stand-in for OkHttp's MediaType under its shipped member names: its Companion parses a media type.
package okhttp3;

public final class MediaType {
    public static final Companion Companion = new Companion();

    public final String mediaType;

    private MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public static final class Companion {
        /** Parses "type/subtype" with optional parameters; a malformed one throws IllegalArgumentException. */
        public MediaType a(String mediaType) {
            if (!mediaType.matches("[-!#$%&'*+.^_`{|}~a-zA-Z0-9]+/[-!#$%&'*+.^_`{|}~a-zA-Z0-9]+(\\s*;.*)?")) {
                throw new IllegalArgumentException("No subtype found for: \"" + mediaType + '"');
            }
            return new MediaType(mediaType);
        }
    }
}
