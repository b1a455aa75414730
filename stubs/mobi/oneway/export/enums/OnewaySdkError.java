// Stand-in for the Oneway SDK, which no registry here serves: why a load was refused.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    NOT_CONFIGURED,
    INVALID_PLACEMENT
}
