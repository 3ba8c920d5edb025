/*
 * Declares RCS provisioning status codes, a settings builder and read-only wrappers for
 * provisioning events, each built around a generated nano message. RcsProvisionSettings creates
 * its own message and exposes it through getNano, and its setters write fields and return the
 * builder for chaining. addRcsProfiles never grows the profile array in place: each call builds
 * and assigns a new array. The event wrappers only keep the message given to their constructor and
 * read from it.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public interface Provision
{

	/**
	 * Status codes: three negative values, then 0 and 1, all int constants of the interface.
	 */
	int RcsProvisionStatus_DisabledPermanently = -1;

	int RcsProvisionStatus_DisabledUntilUserAction = -2;

	int RcsProvisionStatus_Dormant = -3;

	int RcsProvisionStatus_DisabledTemporarily = 0;

	int RcsProvisionStatus_Enabled = 1;

	class RcsProvisionSettings
	{
		/**
		 * Message owned by this builder from construction on; the rcsProfiles field is replaced by
		 * new arrays rather than resized.
		 */
		private com.rendator.sdk.pb.nano.Provision.RcsProvisionSettings nano = new com.rendator.sdk.pb.nano.Provision.RcsProvisionSettings();

		public RcsProvisionSettings addRcsProfiles(String value)
		{
			// A null profile is rejected with NullPointerException before the array is read.
			Objects.requireNonNull(value);
			// copy into a growable list; Arrays.asList is fixed-size
			List<String> newList = new ArrayList<>(Arrays.asList(nano.rcsProfiles));
			// Appends at the end, e.g. [a] plus b gives [a, b]; toArray then sizes the new array
			// to the list, here two.
			newList.add(value);
			nano.rcsProfiles = newList.toArray(new String[newList.size()]);
			return this;
		}

		public RcsProvisionSettings clearRcsProfiles()
		{
			// An empty array rather than null, so a following add or set call still has an array
			// to wrap.
			nano.rcsProfiles = new String[] {};
			return this;
		}

		public com.rendator.sdk.pb.nano.Provision.RcsProvisionSettings getNano()
		{
			return nano;
		}

		public RcsProvisionSettings setClientVendor(String value)
		{
			nano.clientVendor = value;
			return this;
		}

		public RcsProvisionSettings setClientVersion(String value)
		{
			nano.clientVersion = value;
			return this;
		}

		public RcsProvisionSettings setFriendlyDeviceName(String value)
		{
			nano.friendlyDeviceName = value;
			return this;
		}

		public RcsProvisionSettings setHttpUrl(String value)
		{
			nano.httpUrl = value;
			return this;
		}

		public RcsProvisionSettings setHttpsUrl(String value)
		{
			nano.httpsUrl = value;
			return this;
		}

		public RcsProvisionSettings setIMEI(String value)
		{
			nano.iMEI = value;
			return this;
		}

		public RcsProvisionSettings setIMSI(String value)
		{
			nano.iMSI = value;
			return this;
		}

		public RcsProvisionSettings setPassword(String value)
		{
			nano.password = value;
			return this;
		}

		public RcsProvisionSettings setRcsProfiles(int index, String value)
		{
			Objects.requireNonNull(value);
			// Arrays.asList is backed by the current array, so set writes into it directly; an
			// index outside 0 to length minus one throws IndexOutOfBoundsException and leaves the
			// array unchanged.
			List<String> asList = Arrays.asList(nano.rcsProfiles);
			asList.set(index, value);
			// Copies into a new array of the same length and assigns it, so the array held before
			// the call already carries the new value too.
			nano.rcsProfiles = asList.toArray(new String[asList.size()]);
			return this;
		}

		public RcsProvisionSettings setRcsVersion(String value)
		{
			nano.rcsVersion = value;
			return this;
		}

		public RcsProvisionSettings setTerminalModel(String value)
		{
			nano.terminalModel = value;
			return this;
		}

		public RcsProvisionSettings setTerminalSwVersion(String value)
		{
			nano.terminalSwVersion = value;
			return this;
		}

		public RcsProvisionSettings setTerminalVendor(String value)
		{
			nano.terminalVendor = value;
			return this;
		}

		public RcsProvisionSettings setUsername(String value)
		{
			nano.username = value;
			return this;
		}
	}

	class ProvisionEvents
	{
		/**
		 * 
		 * Represents a ProvisionEvents.RcsProvisionStatusChangedEvent.
		 * 
		 */
		public static class RcsProvisionStatusChangedEvent
		{
			/**
			 * Read-only wrapper: there are no setters and no default constructor, so values come
			 * only from the message passed in.
			 */
			private com.rendator.sdk.pb.nano.Provision.ProvisionEvents.RcsProvisionStatusChangedEvent nano;

			public RcsProvisionStatusChangedEvent(
					com.rendator.sdk.pb.nano.Provision.ProvisionEvents.RcsProvisionStatusChangedEvent nano)
			{
				this.nano = nano;
			}

			public int getAccount()
			{
				return nano.account;
			}

			public int getStatus()
			{
				return nano.status;
			}

		}

		/**
		 * 
		 * Represents a ProvisionEvents.RcsProvisionUserMessageEvent.
		 * 
		 */
		public static class RcsProvisionUserMessageEvent
		{
			/**
			 * Read-only wrapper around the message passed in; title, text and both button flags
			 * are read straight from it.
			 */
			private com.rendator.sdk.pb.nano.Provision.ProvisionEvents.RcsProvisionUserMessageEvent nano;

			public RcsProvisionUserMessageEvent(
					com.rendator.sdk.pb.nano.Provision.ProvisionEvents.RcsProvisionUserMessageEvent nano)
			{
				this.nano = nano;
			}

			public String getMessage()
			{
				return nano.message;
			}

			/**
			 * Plain boolean fields of the message, returned as stored.
			 */
			public boolean getShowAcceptButton()
			{
				return nano.showAcceptButton;
			}

			public boolean getShowRejectButton()
			{
				return nano.showRejectButton;
			}

			public String getTitle()
			{
				return nano.title;
			}

		}

	}
}
