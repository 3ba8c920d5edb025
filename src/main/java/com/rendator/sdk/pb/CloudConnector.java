/*
 * Wraps the cloud connector messages from the nano classes as read-only Java views: an add-user
 * response, a service connection status event with its list of service descriptions, and two outer
 * events that each carry one of those. Each wrapper keeps one nano message and reads its fields on
 * every call, wrapping nested messages anew on each access. The connection status arrives as an
 * int and is turned into the ServiceConnectionStatus enum by a switch.
 */
package com.rendator.sdk.pb;

import com.rendator.sdk.pb.nano.Cloudconnector;

import java.util.ArrayList;
import java.util.List;

public interface CloudConnector {
	class AddUserResponseEvent {

		public AddUserResponseEvent(Cloudconnector.AddUserResponse nano) {
			this.nano = nano;
		}

		public AddUserResponseEvent() {
			nano = new Cloudconnector.AddUserResponse();
		}

		public boolean isSuccess() {
			return nano.success;
		}

		public String getErrorDetails() {
			return nano.errorDetails;
		}

		private Cloudconnector.AddUserResponse nano;
	}

	/**
	 * The constants are ordered so that each one's ordinal equals the int code getConnectionStatus
	 * maps to it, with Disconnecting at 0 and AuthFailure at 6.
	 */
	enum ServiceConnectionStatus
	{
		ServiceConnectionStatus_Disconnecting,
		ServiceConnectionStatus_Disconnected,
		ServiceConnectionStatus_Connecting,
		ServiceConnectionStatus_Authenticating,
		ServiceConnectionStatus_Connected,
		ServiceConnectionStatus_ConnFailure,
		ServiceConnectionStatus_AuthFailure
	}

	class ServiceDescription {

		public ServiceDescription(Cloudconnector.ServiceDescription nano) {
			this.nano = nano;
		}

		public ServiceDescription() {
			nano = new Cloudconnector.ServiceDescription();
		}

		public String getService() {
			return nano.service;
		}

		public String getRegion() {
			return nano.region;
		}

		public String getLoopbackUrl() {
			return nano.loopbackUrl;
		}

		private Cloudconnector.ServiceDescription nano;
	}

	class ServiceConnectionStatusEvent {

		public ServiceConnectionStatusEvent(Cloudconnector.ServiceConnectionStatusEvent nano) {
			this.nano = nano;
		}

		public ServiceConnectionStatusEvent() {
			nano = new Cloudconnector.ServiceConnectionStatusEvent();
		}

		public PushNotification.AuthToken getAuthToken() {
			return new PushNotification.AuthToken(nano.authToken);
		}

		public ServiceConnectionStatus getConnectionStatus()
		{
			ServiceConnectionStatus connectionStatus;

			// Codes 1 to 6 map to their matching constants; 0 and every other value, such as 7 or
			// -1, fall to the default and come back as Disconnecting, so an unknown code looks the
			// same as a real Disconnecting status.
			switch (nano.connectionStatus) {
				case 1:
					connectionStatus = ServiceConnectionStatus.ServiceConnectionStatus_Disconnected;
					break;
				case 2:
					connectionStatus = ServiceConnectionStatus.ServiceConnectionStatus_Connecting;
					break;
				case 3:
					connectionStatus = ServiceConnectionStatus.ServiceConnectionStatus_Authenticating;
					break;
				case 4:
					connectionStatus = ServiceConnectionStatus.ServiceConnectionStatus_Connected;
					break;
				case 5:
					connectionStatus = ServiceConnectionStatus.ServiceConnectionStatus_ConnFailure;
					break;
				case 6:
					connectionStatus = ServiceConnectionStatus.ServiceConnectionStatus_AuthFailure;
					break;
				default:
					connectionStatus = ServiceConnectionStatus.ServiceConnectionStatus_Disconnecting;
					break;
			}

			return connectionStatus;
		}

		public List<ServiceDescription> getServiceDescriptions() {
			// A new list is built on each call in message order, and a null entry stays as null in
			// the list rather than being dropped.
			List<ServiceDescription> serviceDescriptions = new ArrayList<>();
			for (Cloudconnector.ServiceDescription description : nano.services) {
				serviceDescriptions.add(description == null ? null : new ServiceDescription(description));
			}
			return serviceDescriptions;
		}

		public String getServerUri() {
			return nano.serverUri;
		}

		private Cloudconnector.ServiceConnectionStatusEvent nano;
	}

	class OnServiceConnectionStatusChanged {

		public OnServiceConnectionStatusChanged(Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged nano) {
			this.nano = nano;
		}

		public OnServiceConnectionStatusChanged() {
			nano = new Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged();
		}

		public ServiceConnectionStatusEvent getServiceConnectionStatusEvent() {
			// Returns null when the outer event carries no status message; otherwise a new wrapper
			// over the embedded one.
			return (nano.serviceConnectionStatusEvent == null ? null : new ServiceConnectionStatusEvent(nano.serviceConnectionStatusEvent));
		}

		private Cloudconnector.CloudConnectorEvents.OnServiceConnectionStatusChanged nano;
	}

	class OnAddUserResponse {

		public OnAddUserResponse(Cloudconnector.CloudConnectorEvents.OnAddUserResponse nano) {
			this.nano = nano;
		}

		public OnAddUserResponse() {
			nano = new Cloudconnector.CloudConnectorEvents.OnAddUserResponse();
		}

		public AddUserResponseEvent getAddUserResponseEvent() {
			// As in getServiceConnectionStatusEvent, null comes back when no response message is
			// embedded, and each call otherwise builds a new wrapper.
			return (nano.addUserResponse == null ? null : new AddUserResponseEvent(nano.addUserResponse));
		}

		private Cloudconnector.CloudConnectorEvents.OnAddUserResponse nano;
	}
}
