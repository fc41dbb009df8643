package pending;

/** Stand-in for the Google Mobile Ads SDK's internal pending result (future) type (only dead code uses it). */
public interface PendingResult {
}
