// Stand-in for the IronSource SDK.
package com.ironsource.mediationsdk.logger;

/**
 * Lacks the getErrorCode and getErrorMessage of IronSource's error.
 */
public class IronSourceError {
}
