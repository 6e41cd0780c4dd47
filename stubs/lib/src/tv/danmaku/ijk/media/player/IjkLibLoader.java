// Stand-in for ijkplayer's IjkLibLoader: the native-library loader hook (nothing native is loaded here).
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
