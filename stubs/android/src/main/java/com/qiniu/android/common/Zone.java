// Stand-in for Qiniu's Zone (Qiniu's storage servers can't be reached): the storage region named in
// the configuration. The stand-in uploads to the URL inside the token instead.
package com.qiniu.android.common;

public abstract class Zone {
}
