/*
 * Turns an AgentVersionError into a PreconditionException.Violation.
 * convertToPreconditionViolation looks up the message reference for the error's code through
 * ErrorCodeToMessageReferenceMapper and passes whether one was found to zzjw.zzk together with the
 * code. It then gathers the message arguments with getErrorMessageParameters. That method copies
 * the error's localized parameters and, when the error carries a denial reason, appends that
 * reason's policy message rendered in the caller's locale. The class holds no fields, so one
 * instance can serve any number of calls, in any order.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzjw;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Has no state; instances come from ErrorMessagesConverter_Factory or other code in this package.
 */
public final class ErrorMessagesConverter {
  /**
   * Package-private, so only code in this package, such as the factory, can construct a converter.
   */
  ErrorMessagesConverter() {}

  /**
   * Builds the violation's argument list in a fixed order: first every entry of
   * getLocalizedErrorMessageParameters, then at most one localized denial-reason message. For
   * example, an error with parameters ["a"] and a denial reason whose zzc() is 4 yields ["a", the
   * locale's text for INVOCATION_NAME_HAS_ONE_WORD]. With no error parameters, or parameters
   * without a denial reason, the result is just ["a"].
   */
  private List<String> getErrorMessageParameters(AgentVersionError error, Locale locale) {
    // Copying into a new ArrayList means the add below never changes the list held by the error,
    // and the result can grow even if the source list cannot.
    List<String> results = new ArrayList<>(error.getLocalizedErrorMessageParameters());
    // flatMap merges the two Optional layers: the test passes only when the error has parameters
    // and those parameters hold a denial reason, so the two get() calls inside the switch below
    // cannot throw.
    if (error.getErrorParameters().flatMap(ErrorParameters::getDenialReason).isPresent()) {
      // Every branch of the switch, including default, assigns this before break, so it is always
      // set when used below.
      String denialReasonString;
      // Only the integer returned by zzc() of the denial reason is used here; each case maps one
      // value to one name string.
      switch (error
          .getErrorParameters()
          .get()
          .getDenialReason()
          .get()
          .zzc()) {
        // Values 1 and 2 give catch-all names rather than a specific reason; 0 and negative values
        // have no case and reach default.
        case 1:
          denialReasonString = "UNRECOGNIZED";
          break;
        case 2:
          denialReasonString = "UNSPECIFIED";
          break;
        case 3:
          denialReasonString = "LEGAL_INVOCATION_NAME_VIOLATES_TRADEMARK";
          break;
        // Values map to names one to one, but not every integer has a case, so the gaps listed
        // below all land on default.
        case 4:
          denialReasonString = "INVOCATION_NAME_HAS_ONE_WORD";
          break;
        case 5:
          denialReasonString = "INVOCATION_NAME_IS_RESERVED_COMMON_WORD";
          break;
        // There is no case 6, so a reason whose value is 6 gets the default text.
        case 7:
          denialReasonString = "INVOCATION_NAME_IS_RESERVED_BRAND";
          break;
        case 8:
          denialReasonString = "INVOCATION_NAME_HAS_INVALID_CHAR";
          break;
        case 9:
          denialReasonString = "INVOCATION_NAME_SOUNDS_LIKE_RESERVED_BRAND";
          break;
        case 10:
          denialReasonString = "INVOCATION_NAME_NOT_AVAILABLE";
          break;
        case 11:
          denialReasonString = "INVOCATION_NAME_HAS_RECOGNITION_ERROR";
          break;
        // Values 12 through 20 have no case; the numbering jumps from 11 to 21, and those values
        // reach default.
        case 21:
          denialReasonString = "DENIED_OTHER";
          break;
        case 22:
          denialReasonString = "INVOCATION_NAME_IS_BLACKLISTED";
          break;
        case 23:
          denialReasonString = "INVOCATION_NAME_SOUNDS_LIKE_RESERVED_COMMON_WORD";
          break;
        case 24:
          denialReasonString = "INVOCATION_NAME_SOUNDS_LIKE_RESERVED_NAME";
          break;
        case 25:
          denialReasonString = "INVOCATION_NAME_HAS_ASSISTANT_HOTWORD";
          break;
        case 26:
          denialReasonString = "INVOCATION_NAME_HAS_RESTRICTED_WORD";
          break;
        case 27:
          denialReasonString = "INVOCATION_NAME_HAS_TTS_ERROR";
          break;
        // The chosen text is the only input to PolicyMessages.getMessage, so each string must stay
        // spelled exactly as written here, or a different message is requested.
        case 28:
          denialReasonString = "LEGAL_TOS_VIOLATION_IP_INFRIGEMENT";
          break;
        case 29:
          denialReasonString = "TOS_VIOLATION_HAS_DECEPTIVE_BEHAVIOR";
          break;
        case 30:
          denialReasonString = "TOS_VIOLATION_HAS_SPAM";
          break;
        case 31:
          denialReasonString = "TOS_VIOLATION_HAS_EXPLICIT_CONTENT";
          break;
        case 32:
          denialReasonString = "TOS_VIOLATION_HAS_VIOLENT_DANGEROUS_CONTENT";
          break;
        case 33:
          denialReasonString = "TOS_VIOLATION_HAS_BULLYING";
          break;
        case 34:
          denialReasonString = "TOS_VIOLATION_HAS_HATE_SPEECH";
          break;
        case 35:
          denialReasonString = "TOS_VIOLATION_SENSITIVE_EVENTS";
          break;
        case 36:
          denialReasonString = "TOS_VIOLATION_GAMBLING";
          break;
        case 37:
          denialReasonString = "TOS_VIOLATION_ILLEGAL_ACTIVITIES";
          break;
        case 38:
          denialReasonString = "TOS_VIOLATION_HEALTHCARE";
          break;
        case 39:
          denialReasonString = "TOS_VIOLATION_HOME_AUTOMATION";
          break;
        case 40:
          denialReasonString = "TOS_VIOLATION_RIDE_SERVICES";
          break;
        case 41:
          denialReasonString = "TOS_VIOLATION_HAS_PROFANITY";
          break;
        case 42:
          denialReasonString = "TOS_VIOLATION_MISLEADS_USER";
          break;
        case 43:
          denialReasonString = "TOS_VIOLATION_TARGETS_CHILDREN";
          break;
        case 44:
          denialReasonString = "TOS_VIOLATION_PRIVACY_VIOLATION";
          break;
        case 45:
          denialReasonString = "TOS_VIOLATION_SECURITY_VIOLATION";
          break;
        case 46:
          denialReasonString = "TOS_VIOLATION_APP_NOT_HEALTHY";
          break;
        case 47:
          denialReasonString = "HANDOFF_VIOLATION_MALWARE_DETECTED";
          break;
        case 48:
          denialReasonString = "HANDOFF_VIOLATION_INVALID_TARGET";
          break;
        case 49:
          denialReasonString = "QUALITY_INVALID_APP_INTRO";
          break;
        case 50:
          denialReasonString = "QUALITY_INVOCATION_AND_DISPLAY_MISMATCH";
          break;
        case 51:
          denialReasonString = "QUALITY_DIRECTORY_LISTING_NOT_RELEVANT";
          break;
        case 52:
          denialReasonString = "SIMULATION_INACCESSIBLE_CONTENT";
          break;
        case 53:
          denialReasonString = "SIMULATION_INVALID_TESTING_INSTRUCTIONS";
          break;
        case 54:
          denialReasonString = "TOS_VIOLATION_ADVERTISING";
          break;
        case 55:
          denialReasonString = "LEGAL_DMCA_VIOLATION";
          break;
        case 56:
          denialReasonString = "INVOCATION_NAME_HAS_PROFANITY";
          break;
        case 57:
          denialReasonString = "INVOCATION_NAME_HAS_EXPLICIT_CONTENT";
          break;
        case 58:
          denialReasonString = "ACTIONPACKAGE_QUERY_PATTERN_RESERVED";
          break;
        case 59:
          denialReasonString = "ACTIONPACKAGE_QUERY_PATTERNS_TOO_BROAD";
          break;
        case 60:
          denialReasonString = "ACTIONPACKAGE_TOO_MANY_TRIGGERS";
          break;
        case 61:
          denialReasonString = "QUALITY_CATEGORY_INVALID";
          break;
        case 62:
          denialReasonString = "QUALITY_INVALID_AGENT_BEHAVIOR";
          break;
        // No case 63; 62 is followed directly by 64, so 63 reaches default.
        case 64:
          denialReasonString = "SIMULATION_EMAIL_UNAUTHORIZED";
          break;
        case 65:
          denialReasonString = "SIMULATION_EXIT_TEST_FAILED";
          break;
        case 66:
          denialReasonString = "SIMULATION_OAUTH_IMPLEMENTATION_INCORRECT";
          break;
        case 67:
          denialReasonString = "SIMULATION_SAMPLE_TRIGGER_DOES_NOT_TRIGGER";
          break;
        case 68:
          denialReasonString = "SIMULATION_WRONG_ANSWER_TEST_FAILED";
          break;
        case 69:
          denialReasonString = "TOS_VIOLATION_IMPERSONATION";
          break;
        case 70:
          denialReasonString = "QUALITY_SAMPLE_TRIGGERS";
          break;
        case 71:
          denialReasonString = "DENIED_NEWER_VERSION_AVAILABLE";
          break;
        case 72:
          denialReasonString = "HANDOFF_VIOLATION_HTTPS";
          break;
        case 73:
          denialReasonString = "HANDOFF_VIOLATION_NOT_PUBLIC";
          break;
        case 74:
          denialReasonString = "HANDOFF_VIOLATION_FRAGMENT";
          break;
        case 75:
          denialReasonString = "HANDOFF_VIOLATION_PARAMS";
          break;
        case 76:
          denialReasonString = "HANDOFF_VIOLATION_NOT_OWNED";
          break;
        case 77:
          denialReasonString = "ACTIONPACKAGE_RESERVED_NAME_USED";
          break;
        case 78:
          denialReasonString = "QUALITY_ICONS_INVALID";
          break;
        case 79:
          denialReasonString = "QUALITY_DESCRIPTION_INVALID";
          break;
        case 80:
          denialReasonString = "QUALITY_PRIVACYPOLICY_URL_INVALID";
          break;
        case 81:
          denialReasonString = "DENIED_TEST_APP";
          break;
        case 82:
          denialReasonString = "DENIED_NOT_SUPPORTED_LANGUAGE";
          break;
        case 83:
          denialReasonString = "SIMULATION_MIC_OPEN";
          break;
        case 84:
          denialReasonString = "SIMULATION_CANNOT_COMPLETE_ACTION";
          break;
        case 85:
          denialReasonString = "SIMULATION_MISLEADING_SCOPE";
          break;
        case 86:
          denialReasonString = "INVOCATION_NAME_IS_PLACE_PERSONAL";
          break;
        case 87:
          denialReasonString = "SIMULATION_120_SECS_LIMIT";
          break;
        case 88:
          denialReasonString = "SCREEN_OUTPUT_IMAGES_INVALID";
          break;
        case 89:
          denialReasonString = "SIMULATION_TEXTOUTPUT_TEST_FAILED";
          break;
        case 90:
          denialReasonString = "SIMULATION_CHIPS_LINKOUT_FAILED";
          break;
        case 91:
          denialReasonString = "QUALITY_INVALID_CHATBUBBLE_BEHAVIOR_MOBILE";
          break;
        case 92:
          denialReasonString = "TOS_VIOLATION_MOBILE_ADVERTISING";
          break;
        case 93:
          denialReasonString = "INVALID_CONTENT_RATING";
          break;
        case 94:
          denialReasonString = "LEGAL_COURTORDER";
          break;
        case 95:
          denialReasonString = "LEGAL_OTHER";
          break;
        case 96:
          denialReasonString = "QUALITY_TERMS_OF_SERVICE_URL_INVALID";
          break;
        case 97:
          denialReasonString = "TOS_VIOLATION_AFF_POLICY";
          break;
        case 98:
          denialReasonString = "TOS_VIOLATION_AFF_MIXED_AUDIENCE";
          break;
        case 99:
          denialReasonString = "BUILT_IN_INTENT_NON_TOPICAL";
          break;
        case 100:
          denialReasonString = "CUSTOM_INTENT_NON_TOPICAL";
          break;
        case 101:
          denialReasonString = "CUSTOM_LABEL_NON_TOPICAL";
          break;
        case 102:
          denialReasonString = "HEALTH_ACTION_NO_DISCLAIMER";
          break;
        case 103:
          denialReasonString = "CHILD_ENDANGERMENT";
          break;
        case 104:
          denialReasonString = "NO_ACCOUNT_LINKING_FOR_ALCOHOL_OR_TOBACCO";
          break;
        case 105:
          denialReasonString = "NO_AGE_CHECK_FOR_ALCOHOL_OR_TOBACCO";
          break;
        case 106:
          denialReasonString = "OTHER_VIOLATION_FOR_ALCOHOL_OR_TOBACCO";
          break;
        case 107:
          denialReasonString = "TOS_VIOLATION_RECREATIONAL_DRUGS";
          break;
        case 108:
          denialReasonString = "TOS_VIOLATION_FINANCIAL_SERVICES";
          break;
        case 109:
          denialReasonString = "NO_ACCOUNT_LINKING_FOR_FINANCIAL_SERVICES";
          break;
        case 110:
          denialReasonString = "TOS_VIOLATION_EMERGENCY_SERVICES";
          break;
        case 111:
          denialReasonString = "USER_GENERATED_CONTENT_NO_DISCLAIMER";
          break;
        // No case 112; 111 is followed directly by 113, so 112 reaches default.
        case 113:
          denialReasonString = "HANDOFF_VIOLATION_SOFT_ACCOUNT_LINKING";
          break;
        case 114:
          denialReasonString = "SIMULATION_MIC_OPEN_NO_EXPECTATION_SET";
          break;
        case 115:
          denialReasonString = "SIMULATION_EXPRESSLY_REDIRECTS_USERS_TO_A_TRANSACTION";
          break;
        case 116:
          denialReasonString = "SIMULATION_TRANSACTIONS_API_MISSING";
          break;
        case 117:
          denialReasonString = "SIMULATION_ACTION_HAS_UNSUPPORTED_TRANSACTIONS";
          break;
        case 118:
          denialReasonString = "SIMULATION_INVALID_TRANSACTIONS_OR_DIGITAL_PURCHASE_API_USE";
          break;
        case 119:
          denialReasonString = "TOS_VIOLATION_SMART_ACTION_SECURITY_ERROR";
          break;
        case 120:
          denialReasonString = "TOS_VIOLATION_SMART_ACTION_UNSUPPORTED";
          break;
        case 121:
          denialReasonString = "DENIED_VIDEO_VERIFICATION";
          break;
        case 122:
          denialReasonString = "DENIED_AOG_APP_FAMILY_ENABLED";
          break;
        case 123:
          denialReasonString = "DENIED_BLACKLISTED_VIDEOS";
          break;
        case 124:
          denialReasonString = "DENIED_VIDEOS_POLICY_VIOLATION";
          break;
        case 125:
          denialReasonString = "OBSOLETE_TESTING_APP";
          break;
        case 126:
          denialReasonString = "TOS_VIOLATION_HEALTHCARE_ACCOUNT_LINKING";
          break;
        case 127:
          denialReasonString = "USER_GENERATED_CONTENT_OBJECTIONABLE";
          break;
        case 128:
          denialReasonString = "TOS_VIOLATION_INTELLECTUAL_PROPERTY";
          break;
        case 129:
          denialReasonString = "TOS_VIOLATION_MISLEADS_USER_PUBLIC_ACTIVITY";
          break;
        case 130:
          denialReasonString = "TOS_VIOLATION_MANIPULATED_MEDIA";
          break;
        case 131:
          denialReasonString = "TOS_VIOLATION_SPAM_WEBVIEWS";
          break;
        case 132:
          denialReasonString = "TOS_VIOLATION_SPAM_REPETITIVE";
          break;
        case 133:
          denialReasonString = "USER_DATA_NO_PERMISSION_API";
          break;
        case 134:
          denialReasonString = "USER_DATA_UNJUSTIFIED_REQUEST";
          break;
        case 135:
          denialReasonString = "USER_DATA_PROHIBITED_REQUEST";
          break;
        case 136:
          denialReasonString = "VIOLATION_UNEXPLAINED_ACCOUNT_LINKING";
          break;
        case 137:
          denialReasonString = "TOS_VIOLATION_STEALING_DATA";
          break;
        case 138:
          denialReasonString = "TOS_VIOLATION_PROMOTION";
          break;
        case 139:
          denialReasonString = "DISPLAY_NAME_HAS_PROHIBITED_CHARACTER";
          break;
        case 140:
          denialReasonString = "FAILING_ASSISTANT_ENABLED_DEVICES_SIMULATION";
          break;
        case 141:
          denialReasonString = "TOS_VIOLATION_SILENT_SOUND";
          break;
        case 142:
          denialReasonString = "TOS_VIOLATION_NON_GOOGLE_TERMS";
          break;
        case 143:
          denialReasonString = "TOS_VIOLATION_CONTENT_MISMATCH";
          break;
        case 144:
          denialReasonString = "TOS_VIOLATION_AFF_POLICY_FEATURE";
          break;
        case 145:
          denialReasonString = "DENIED_OTHER_AGENT_IS_SUSPENDED";
          break;
        case 146:
          denialReasonString = "DENIED_OTHER_DEVELOPER_IS_SUSPENDED";
          break;
        case 147:
          denialReasonString = "DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACTIONS";
          break;
        case 148:
          denialReasonString = "DENIED_OTHER_ASSOCIATED_WITH_BANNED_ACCOUNT";
          break;
        case 149:
          denialReasonString = "TOS_VIOLATION_AFF_INVALID_URLS";
          break;
        case 150:
          denialReasonString = "TOS_VIOLATION_AFF_INVALID_BRAND_VERIFICATION";
          break;
        case 151:
          denialReasonString = "TOS_VIOLATION_AFF_ONE_TIME_TAKEDOWN";
          break;
        case 152:
          denialReasonString = "TOS_VIOLATION_TOBACCO_SALE";
          break;
        // Covers every value without a case: 0, 6, 12 to 20, 63, 112, negatives and anything above
        // 152. It picks the four-letter text "null", not a null reference, so getMessage below
        // still receives a string.
        default:
          denialReasonString = "null";
          break;
      }
      // The denial message is rendered with zzb(locale), turned into text with toString(), and
      // appended last. In the violation's arguments it therefore always follows the error's own
      // parameters.
      results.add(PolicyMessages.getMessage(denialReasonString).zzb(locale).toString());
    }
    // When there is no denial reason, the list is returned as a plain copy of the localized
    // parameters.
    return results;
  }

  /**
   * Pairs the message reference found for the error's code with the arguments from
   * getErrorMessageParameters. For example, a code of INVALID_WEB_FULFILLMENT_EMPTY_TEMPLATES
   * resolves to ErrorMessages.INVALID_FULFILLMENT_ERROR, so the violation is built on that
   * reference. A code with no table entry makes the presence test false; that false value goes to
   * zzjw.zzk with a message and the code.
   */
  @NonNull
  public PreconditionException.Violation convertToPreconditionViolation(
      @NonNull AgentVersionError error, @NonNull Locale locale) {
    // The lookup goes through the mapper's static table, keyed by the error code's enum name.
    Optional<zzaap> referenceOptional =
        ErrorCodeToMessageReferenceMapper.getMessageReference(error.getErrorId());
    // This check has to come before the get() below, which throws NoSuchElementException on an
    // empty Optional.
    zzjw.zzk(referenceOptional.isPresent(), "MessageReference not found for error code",
        error.getErrorId());
    // toArray turns the list into Object varargs; argument order is the list order, with the
    // error's parameters first and any denial message last.
    return PreconditionException.Violation.create(
        referenceOptional.get(), getErrorMessageParameters(error, locale).toArray());
  }
}
