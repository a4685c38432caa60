// Stand-in for the StartApp SDK's Ad: the ad service is not rebuilt here.
package com.startapp.android.publish;

public class Ad {
}
