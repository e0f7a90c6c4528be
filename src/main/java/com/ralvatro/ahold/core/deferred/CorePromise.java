/*
 * Declares a promise that can be tied to a PromiseContext so that its settling depends on that
 * screen being active, with setContext returning the promise so calls can be chained.
 */
package com.ralvatro.ahold.core.deferred;

import org.jdeferred.Promise;

public interface CorePromise<D, F, P> extends Promise<D, F, P>
{
    Promise<D, F, P> setContext(PromiseContext promiseContext);
}
