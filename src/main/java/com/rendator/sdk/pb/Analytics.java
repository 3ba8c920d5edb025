package com.rendator.sdk.pb;

/**
 * Java wrappers over the Analytics nano messages. Each wrapper holds its message by reference.
 */
public interface Analytics {

  class AnalyticsSettings {
    private com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings nano;

    public AnalyticsSettings() {
      nano = new com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings();
    }

    public AnalyticsSettings(com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings nano) {
      this.nano = nano;
    }

    public com.rendator.sdk.pb.nano.Analytics.AnalyticsSettings getNano() {
      return nano;
    }
  }

  class GeneralStats {
    private com.rendator.sdk.pb.nano.Analytics.GeneralStats nano;

    public GeneralStats() {
      nano = new com.rendator.sdk.pb.nano.Analytics.GeneralStats();
    }

    public GeneralStats(com.rendator.sdk.pb.nano.Analytics.GeneralStats nano) {
      this.nano = nano;
    }

    public com.rendator.sdk.pb.nano.Analytics.GeneralStats getNano() {
      return nano;
    }
  }

  class PresenceStats {
    private com.rendator.sdk.pb.nano.Analytics.PresenceStats nano;

    public PresenceStats() {
      nano = new com.rendator.sdk.pb.nano.Analytics.PresenceStats();
    }

    public PresenceStats(com.rendator.sdk.pb.nano.Analytics.PresenceStats nano) {
      this.nano = nano;
    }

    public com.rendator.sdk.pb.nano.Analytics.PresenceStats getNano() {
      return nano;
    }
  }

  class ProvisioningStats {
    private com.rendator.sdk.pb.nano.Analytics.ProvisioningStats nano;

    public ProvisioningStats() {
      nano = new com.rendator.sdk.pb.nano.Analytics.ProvisioningStats();
    }

    public ProvisioningStats(com.rendator.sdk.pb.nano.Analytics.ProvisioningStats nano) {
      this.nano = nano;
    }

    public com.rendator.sdk.pb.nano.Analytics.ProvisioningStats getNano() {
      return nano;
    }
  }

  class StabilityStats {
    private com.rendator.sdk.pb.nano.Analytics.StabilityStats nano;

    public StabilityStats() {
      nano = new com.rendator.sdk.pb.nano.Analytics.StabilityStats();
    }

    public StabilityStats(com.rendator.sdk.pb.nano.Analytics.StabilityStats nano) {
      this.nano = nano;
    }

    public com.rendator.sdk.pb.nano.Analytics.StabilityStats getNano() {
      return nano;
    }
  }

  class OnConnectionFailedEvent {
    private com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent nano;

    public OnConnectionFailedEvent() {
      nano = new com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent();
    }

    public OnConnectionFailedEvent(com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent nano) {
      this.nano = nano;
    }

    public com.rendator.sdk.pb.nano.Analytics.OnConnectionFailedEvent getNano() {
      return nano;
    }
  }

  class OnReportResponseEvent {
    private com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent nano;

    public OnReportResponseEvent() {
      nano = new com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent();
    }

    public OnReportResponseEvent(com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent nano) {
      this.nano = nano;
    }

    public com.rendator.sdk.pb.nano.Analytics.OnReportResponseEvent getNano() {
      return nano;
    }
  }
}
