package stubserver;

/**
 * Answered as {"code":1,"error_info":message}. The app toasts the message, except "未登录" and
 * "鉴权码失效" (logout) and "查询结果为空" (passed on to the caller as if successful).
 */
public class ApiError extends Exception {
    public ApiError(String errorInfo) {
        super(errorInfo);
    }
}
