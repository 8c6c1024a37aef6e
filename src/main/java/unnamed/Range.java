/*
 * Half-open index span, start up to but excluding end, as getVisibleRange returns it.
 */
package unnamed;

final class Range {
    int start;
    int end;
}
