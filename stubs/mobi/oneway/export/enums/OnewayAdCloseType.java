// Stand-in for the Oneway SDK, which no registry here serves.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED,
    ERROR
}
