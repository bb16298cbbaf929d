// Plain stand-in for the liveness SDK's market setting.
package ai.advance.liveness.lib;

public enum Market {
    Indonesia
}
