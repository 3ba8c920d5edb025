/*
 * Holds a snapshot of what is known about one Android Network. Each field starts as null, meaning
 * not yet reported, and the getters expose these fields as Optional. Each with method returns a
 * modified copy and leaves the receiver unchanged, so snapshots can be kept and compared; equals
 * and hashCode cover every field for that purpose. toString builds a one-line diagnostic summary
 * that lists only the fields that are known.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Convenience wrapper around information obtained about networks from
 * Android SDK
 */
public final class NetworkProps {

	// Network abstract identification
	@NonNull
	private final Network                 mNetwork;
	/**
	 * This stays null until withNewNetworkCapabilities fills it together with mCapabilities and
	 * mNetworkCapabilities.
	 */
	private       EnumSet<NetworkTransportType>   mTransportTypes         = null;
	private @Nullable EnumSet<NetworkCapability>   mCapabilities         = null;
	@Nullable
	private       NetworkCapabilities     mNetworkCapabilities  = null;
	@Nullable
	private       LinkProperties          mLinkProperties       = null;
	@Nullable
	private       Integer                 mMaxMsToLive          = null;
	@Nullable
	private       Boolean                 mBlocked              = null;
	/**
	 * Only withNewLost sets this flag, and copies carry it along, so no with method ever clears
	 * it.
	 */
	private       boolean                 mLost                 = false;


	public NetworkProps(@NonNull Network network) {
		mNetwork = network;
	}

	/**
	 * Copy constructor
	 *
	 * @param original The source entry (original properties are kept the same)
	 */
	private NetworkProps(NetworkProps original) {
		// The copy is shallow: the EnumSets and the Android objects are shared with the source,
		// not duplicated.
		mNetwork = original.mNetwork;
		mTransportTypes = original.mTransportTypes;
		mCapabilities = original.mCapabilities;
		mNetworkCapabilities = original.mNetworkCapabilities;
		mLinkProperties = original.mLinkProperties;
		mMaxMsToLive = original.mMaxMsToLive;
		mBlocked = original.mBlocked;
		mLost = original.mLost;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NetworkProps)) {
			return false;
		}
		NetworkProps other = (NetworkProps)obj;
		// All eight fields are compared, so two snapshots of the same network differ as soon as
		// any single field differs, including the lost flag.
		return mLost == other.mLost && mNetwork.equals(other.mNetwork) &&
			Objects.equals(mTransportTypes, other.mTransportTypes) &&
			Objects.equals(mCapabilities, other.mCapabilities) &&
			Objects.equals(mNetworkCapabilities, other.mNetworkCapabilities) &&
			Objects.equals(mLinkProperties, other.mLinkProperties) &&
			Objects.equals(mMaxMsToLive, other.mMaxMsToLive) &&
			Objects.equals(mBlocked, other.mBlocked);
	}

	@SuppressWarnings("OptionalAssignedToNull")
	public Optional<NetworkCapabilities> getAndroidNetworkCapabilities() {
		return Optional.ofNullable(mNetworkCapabilities);
	}

	@SuppressWarnings("OptionalAssignedToNull")
	public Optional<Boolean> getBlocked() {
		return Optional.ofNullable(mBlocked);
	}

	@SuppressWarnings("OptionalAssignedToNull")
	public Optional<LinkProperties> getLinkProperties() {
		return Optional.ofNullable(mLinkProperties);
	}

	@SuppressWarnings("OptionalAssignedToNull")
	public Optional<Integer> getMaxMsToLive() {
		return Optional.ofNullable(mMaxMsToLive);
	}

	public Network getNetwork() {
		return mNetwork;
	}

	public Optional<EnumSet<NetworkCapability>> getNetworkCapabilities() {
		return Optional.ofNullable(mCapabilities);
	}

	public Optional<EnumSet<NetworkTransportType>> getTransportTypes() {
		return Optional.ofNullable(mTransportTypes);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, which keeps the two methods consistent.
		return Objects.hash(mNetwork,
			mTransportTypes,
			mCapabilities,
			mNetworkCapabilities,
			mLinkProperties,
			mMaxMsToLive,
			mBlocked,
			mLost);
	}

	@Override
	@NonNull
	public String toString() {
		StringBuilder builder = new StringBuilder("NetworkProps: ");
		// A lost network prints only "lost", and every other field is skipped.
		if (mLost) {
			return builder.append("lost").toString();
		}
		getBlocked().ifPresent(blocked -> {
			builder.append("blocked:").append(blocked).append(" ");
		});
		getNetworkCapabilities().ifPresent(capabilities -> {
			builder.append("caps:").append(capabilities).append(" ");
		});
		getTransportTypes().ifPresent(transportTypes -> {
			builder.append("transport:").append(transportTypes).append(" ");
		});
		getAndroidNetworkCapabilities().ifPresent(nc -> {
			builder.append("up:").append(nc.getLinkUpstreamBandwidthKbps())
				   .append("kBps").append(" down:")
				   .append(nc.getLinkDownstreamBandwidthKbps()).append("kBps");
			// The signal strength getter exists only from Android Q on, so earlier versions leave
			// out the "str" part.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				builder.append(" str:").append(nc.getSignalStrength()).append("dBm");
			}
			builder.append(" ");
		});
		getLinkProperties().ifPresent(lp -> {
			builder.append("link").append(" iface:").append(lp.getInterfaceName())
				   .append(" addrs:").append(lp.getLinkAddresses().stream()
				    .map(LinkAddress::toString).collect(Collectors.joining(",")))
				   .append(" dom:").append(lp.getDomains());
			// The DHCP server getter exists only from Android R on; on earlier versions, or when
			// the server is unknown, the part is left out.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				Inet4Address dhcp = lp.getDhcpServerAddress();
				if (dhcp != null) {
					builder.append(" dhcp:").append(dhcp);
				}
			}
			builder.append(" route:");
			builder.append(lp.getRoutes().stream().map(ri -> {
				StringBuilder routeBuilder = new StringBuilder();
				// A default route prints as "default" and any other route prints its destination;
				// gateway and interface then follow with "-via-" and "-dev-" separators.
				if (ri.isDefaultRoute()) {
					routeBuilder.append("default");
				}
				else {
					routeBuilder.append(ri.getDestination());
				}
				routeBuilder.append("-via-").append(ri.getGateway());
				routeBuilder.append("-dev-").append(ri.getInterface());
				return routeBuilder.toString();
			})
					.collect(Collectors.joining(",")));
			builder.append(" dns:");
			builder.append(lp.getDnsServers().stream().map(InetAddress::toString)
							 .collect(Collectors.joining(",")));
			builder.append(" ");
		});
		getMaxMsToLive().ifPresent(maxMsToLive -> {
			builder.append("loosing in ").append(maxMsToLive).append("ms").append(" ");
		});
		// Every section ends with a space, and this removes the last one. If no optional field is
		// present, it removes the space after "NetworkProps:", which leaves just "NetworkProps:".
		builder.deleteCharAt(builder.length()-1);
		return builder.toString();
	}

	/**
	 * Create a copy with another blocked status value
	 *
	 * @param blocked The new blocked status value
	 * @return a new object with the new values
	 */
	@CheckResult
	public NetworkProps withNewBlockedStatus(boolean blocked) {
		NetworkProps np = new NetworkProps(this);
		np.mBlocked = blocked;
		return np;
	}

	/**
	 * Create a copy with another link properties value
	 *
	 * @param linkProperties The new link properties value
	 * @return a new object with the new values
	 */
	@CheckResult
	public NetworkProps withNewLinkProperties(LinkProperties linkProperties) {
		NetworkProps np = new NetworkProps(this);
		np.mLinkProperties = linkProperties;
		return np;
	}

	/**
	 * Create a copy with new loosing status
	 *
	 * @param maxMsToLive The new loosing status value
	 * @return a new object with the new values
	 */
	@CheckResult
	public NetworkProps withNewLoosing(int maxMsToLive) {
		NetworkProps np = new NetworkProps(this);
		np.mMaxMsToLive = maxMsToLive;
		return np;
	}

	/**
	 * Create a copy with the network set as lost
	 * @return a new object with the new values
	 */
	@CheckResult
	public NetworkProps withNewLost() {
		NetworkProps np = new NetworkProps(this);
		np.mLost = true;
		return np;
	}

	/**
	 * Create a copy with the new NetworkCapabilities Android provided and the
	 * transport types and capabilities derived from them
	 *
	 * @param caps the new NetworkCapabilities instance
	 * @return a new object with the new values
	 */
	@CheckResult
	public NetworkProps withNewNetworkCapabilities(NetworkCapabilities caps) {
		NetworkProps np = new NetworkProps(this);
		// Transport types, the capability set and the raw object all come from the same caps, so
		// the three fields stay consistent with each other.
		np.mTransportTypes = NetworkTransportType.fromNetworkCapabilities(caps);
		np.mCapabilities = NetworkCapability.fromNetworkCapabilities(caps);
		np.mNetworkCapabilities = caps;
		return np;
	}
}
