// Stand-in for Umeng share's BaseMediaObject: a picture or sound that a share carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
}
