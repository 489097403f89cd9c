// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an ad the network was asked for.
package com.facebook.ads;

public interface Ad {
}
