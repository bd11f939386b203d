// Stand-in for SVGAVideoEntity of SVGAPlayer (com.opensource.svgaplayer): a decoded SVGA movie.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private SVGAVideoEntity() {
    }
}
