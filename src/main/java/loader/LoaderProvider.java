/*
 * Two factories: one takes no options, the other builds a Loader from options.
 */
package loader;

import provider.LoadProvider;

/** Makes loaders. */
public interface LoaderProvider {
    LoadProvider createLoader();

    Loader createTargetLoader(LoaderOptions options);
}
