package stubserver;

/**
 * One endpoint of the stub server. Returns the envelope's msg (a JSONObject, list, string...);
 * throw ApiError for a non-zero code with that error_info.
 */
public interface Handler {
    Object handle(Call call) throws ApiError;
}
