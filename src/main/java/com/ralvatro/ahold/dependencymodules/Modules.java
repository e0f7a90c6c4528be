/*
 * Builds, from the running application, the module instances that together form the app's
 * dependency graph.
 */
package com.ralvatro.ahold.dependencymodules;

import com.ralvatro.ahold.FreshApplication;

public final class Modules {
    public static Object[] list(FreshApplication app) {
        return new Object[]{
                new FreshModule(app),
                new EverythingFreshModule(),
                new ApiModule(app)
        };
    }

    private Modules() {

    }
}
