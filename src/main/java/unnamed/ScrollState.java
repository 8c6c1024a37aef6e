/*
 * Current and target scroll offsets, static so every list shares one pair.
 */
package unnamed;

final class ScrollState {
    static int y;
    static int targetY;
}
