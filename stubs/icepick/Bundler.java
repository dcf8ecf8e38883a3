// Stand-in for Icepick 3's icepick.Bundler (not served by any Maven registry). The checked-in $$Icepick
// classes only name it as the value type of their (empty) BUNDLERS map, so it has no members here.
package icepick;

/**
 * Declares no methods here, unlike Icepick's Bundler, whose put(key, value, bundle) and get(key,
 * bundle) write and read a custom field type.
 */
public interface Bundler<T> {
}
