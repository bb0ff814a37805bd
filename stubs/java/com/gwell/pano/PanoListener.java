// Stand-in for the unserved Gwell panorama view (com.gwell.pano): only the members this app calls.
// The vendor ships these members under short names; d() reports that the view is ready to show video.
package com.gwell.pano;

public interface PanoListener {

    void a();

    void b(int code, String message);

    void c(int code, String message);

    void d();
}
