/*
 * Parses shortcuts XML bytes into a zzaiy result and turns every failure into a
 * PreconditionException carrying one localized violation. parseShortcutsXml first runs a
 * namespace-aware SAX parse into a ShortcutsXmlHandlerWrapper. It then hands that handler's
 * output, a LocalizationContext over the supplied resources and the optional file path to
 * ShortcutsToActionsSchemaConverter. A malformed document becomes a violation with the generic
 * parse-error id, while a ParseException from conversion goes through toPreconditionException,
 * which picks a specific error id from the exception's reason. Both paths read requestLocale, so
 * setLocale should be called before parsing, because the field stays null until then.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaim;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzhz;
import com.google.android.gms.internal.aatl.zzic;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.android.gms.internal.aatl.zztn;
import com.google.assistant.appactions.testing.aatl.parser.exception.AgentVersionError;
import com.google.assistant.appactions.testing.aatl.parser.exception.ErrorMessagesConverter;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.exception.PreconditionException;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Parses shortcuts XML. */
public class ShortcutsXmlParser {

  /**
   * Builds the localized violation inside every PreconditionException this parser throws; it is
   * supplied once, at construction.
   */
  private final ErrorMessagesConverter errorMessagesConverter;
  /**
   * Locale passed to the converter when violations are built; it is null until setLocale runs and
   * is shared by every later parse on this instance.
   */
  private Locale requestLocale;

  ShortcutsXmlParser(ErrorMessagesConverter errorMessagesConverter) {
    this.errorMessagesConverter = errorMessagesConverter;
  }

  /**
   * Maps a conversion ParseException to an error id and message parameters, then wraps them in a
   * PreconditionException whose text is the exception's own message.
   */
  private PreconditionException toPreconditionException(ParseException parseException) {
    zzhz errorId = zzhz.SHORTCUTS_XML_UNKNOWN_ERROR;
    // The message arguments become the localized parameters, and with none the list is empty. Each
    // argument is turned into a string with toString, so {"name", 3} becomes ["name", "3"], and
    // every argument must be non-null.
    Object[] params =
        parseException.hasErrorMessageArguments() ? parseException.getErrorMessageArguments() : new Object[] {};

    zzaim errorMessageKey = zzaim.APK_NOTIFICATION_MESSAGE_KEY_UNSPECIFIED;
    // Case labels are ordinals of the parse exception's reason.
    switch (parseException.getReason().ordinal()) {
      case 337:
        errorId = zzhz.SHORTCUTS_XML_INVALID_ATTRIBUTE_VALUE;
        break;
      case 338:
      case 377:
        errorId = zzhz.SHORTCUTS_XML_NO_DEFAULT_RESOURCE;
        break;
      case 339:
        errorId = zzhz.SHORTCUTS_XML_MISSING_REQUIRED_ELEMENT;
        break;
      case 340:
      case 375:
        errorId = zzhz.SHORTCUTS_XML_FORBIDDEN_REFERENCE_ATTRIBUTE;
        break;
      case 341:
      case 376:
        errorId = zzhz.SHORTCUTS_XML_MISSING_REQUIRED_ATTRIBUTE;
        break;
      case 342:
      case 374:
        errorId = zzhz.SHORTCUTS_XML_DUPLICATE_PARAMETER_MAPPING;
        break;
      case 344:
      case 381:
        errorId = zzhz.SHORTCUTS_XML_DUPLICATE_PARAMETER;
        break;
      case 346:
      case 373:
        errorId = zzhz.SHORTCUTS_XML_INVALID_CHILD_ELEMENT;
        break;
      case 347:
      case 372:
        errorId = zzhz.SHORTCUTS_XML_MISSING_PARENT_ELEMENT;
        break;
      case 349:
        errorId = zzhz.SHORTCUTS_XML_ATTRIBUTE_TOO_LONG;
        break;
      case 350:
      case 382:
        errorId = zzhz.SHORTCUTS_XML_OPEN_APP_FEATURE_PARAM_MISSING_ENTITY_SET_REFERENCE;
        break;
      case 353:
      case 386:
        errorId = zzhz.SHORTCUTS_XML_HAS_ENTITY_SET_ID_AND_URL_FILTER;
        break;
      case 354:
        errorId = zzhz.SHORTCUTS_XML_MISSING_ENTITY_SET_ID_AND_URL_FILTER;
        break;
      case 355:
        errorId = zzhz.DUPLICATE_ENTITY_SET_ID;
        break;
      case 356:
        errorId = zzhz.SHORTCUTS_XML_INVALID_ENTITY_SET_ID;
        break;
      case 357:
      case 387:
        errorId = zzhz.SHORTCUTS_XML_DUPLICATE_FIELDS_FOR_MATCHING;
        break;
      case 358:
      case 388:
        errorId = zzhz.SHORTCUTS_XML_MISSING_ENTITY_FIELDS;
        break;
      case 359:
        errorId = zzhz.SHORTCUTS_XML_ENTITY_CANNOT_HAVE_BOTH_NAME_AND_SAME_AS_FIELDS;
        break;
      case 360:
        errorId = zzhz.SHORTCUTS_XML_ENTITY_MISSING_NAME_FIELD_FOR_ALTERNATE_NAME_FIELD;
        break;
      case 361:
        errorId = zzhz.SHORTCUTS_XML_ENTITY_MISSING_IDENTIFIER_AND_URL_FIELDS;
        break;
      case 362:
        errorId = zzhz.SHORTCUTS_XML_ILLEGAL_FULFILLMENT_MODE;
        break;
      case 363:
      case 380:
        errorId = zzhz.SHORTCUTS_XML_INVALID_BUILT_IN_INTENT_ATTRIBUTE;
        break;
      case 364:
      case 379:
        errorId = zzhz.SHORTCUTS_XML_BLANK_QUERY_PATTERN;
        break;
      case 365:
        errorId = zzhz.UNDEFINED_PARAMETER_IN_QUERY_PATTERN_ERROR;
        break;
      case 366:
      case 383:
        errorId = zzhz.TYPE_NAME_INVALID_ERROR;
        break;
      case 367:
      case 385:
        errorId = zzhz.SHORTCUTS_XML_INVALID_CUSTOM_INTENT_PARAM_MISSING_TYPE_OR_ENTITY_SET_REFERENCE;
        break;
      case 368:
      case 384:
        errorId = zzhz.SHORTCUTS_XML_INVALID_PARAM_CANNOT_HAVE_BOTH_TYPE_AND_ENTITY_SET_REFERENCE;
        break;
      case 369:
        errorId = zzhz.SHORTCUTS_XML_HAS_URL_FILTER_AND_IS_PERSONAL_CONTENT;
        break;
      case 370:
      case 378:
        errorId = zzhz.SHORTCUTS_XML_CUSTOM_INTENT_TOO_MANY_QUERY_PATTERNS;
        break;
      case 389:
        errorId = zzhz.SHORTCUTS_XML_INVALID_TOO_MANY_ENTITY_SET;
        break;
      default:
        break;
    }

    // The thrown exception's text is the ParseException message unchanged, while the localized
    // form comes from the converter below.
    String usEnglishErrorMessage = parseException.getMessage();

    // The violation is built with the requestLocale current at throw time, so a locale changed
    // through setLocale affects only exceptions thrown afterwards.
    return PreconditionException.forViolations(
        usEnglishErrorMessage,
        zzpy.zzm(
            errorMessagesConverter.convertToPreconditionViolation(
                AgentVersionError.builder()
                    .setAgentVersionErrorContext(zzic.zzc())
                    .setErrorId(errorId)
                    .setLocalizedErrorMessageParameters(
                        Arrays.stream(params).map(Object::toString).collect(Collectors.toList()))
                    .build(),
                requestLocale)));
  }

  /**
   * The caller supplies the raw XML bytes, the localized resources used to resolve values during
   * conversion, and an optional path used in error reporting. SAXException other than
   * SAXParseException, IOException and ParserConfigurationException propagate to the caller
   * unchanged.
   */
  public zzaiy parseShortcutsXml(
      byte[] shortcutsXmlContentBytes,
      zztn<String, String, List<ResourceValue>> shortcutsXmlLocalizedResources,
      Optional<String> filePathForErrorReporting)
      throws SAXException, IOException, ParserConfigurationException {
    ByteArrayInputStream contentStream = new ByteArrayInputStream(shortcutsXmlContentBytes);
    // Built before parsing, but read only during conversion, after the SAX pass has succeeded.
    LocalizationContext localizationContext =
        new LocalizationContext(shortcutsXmlLocalizedResources);

    // Collects the SAX events; its output is read only after parse returns without error.
    ShortcutsXmlHandlerWrapper shortcutsXmlHandlerWrapper = new ShortcutsXmlHandlerWrapper();
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      try {
        // Requesting these features is best effort: a factory that rejects either one still goes
        // on to create a parser.
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException | SAXException e) {
        // The parser does not support these features; it keeps its defaults.
      }
      SAXParser saxParser = factory.newSAXParser();
      // Parses the whole stream synchronously; a malformed document surfaces as a
      // SAXParseException, which is caught just below.
      saxParser.parse(contentStream, shortcutsXmlHandlerWrapper);
    } catch (SAXParseException e) {
      // If this exception is thrown, it means that the xml string cannot be parsed successfully.
      String usEnglishErrorMessage = e.getMessage();
      // Malformed XML always maps to SHORTCUTS_XML_PARSE_ERROR, with only the message parameters
      // preset by AgentVersionError.builder(), and conversion is never attempted.
      throw PreconditionException.forViolations(
          usEnglishErrorMessage,
          zzpy.zzm(
              errorMessagesConverter.convertToPreconditionViolation(
                  AgentVersionError.builder()
                      .setAgentVersionErrorContext(zzic.zzc())
                      .setErrorId(zzhz.SHORTCUTS_XML_PARSE_ERROR)
                      .build(),
                  requestLocale)));
    }

    try {
      // Conversion runs only when the SAX pass succeeded; a ParseException from it becomes a
      // PreconditionException, while other exceptions pass through.
      return ShortcutsToActionsSchemaConverter.convert(
          shortcutsXmlHandlerWrapper.getOutput(), localizationContext, filePathForErrorReporting);
    } catch (ParseException parseException) {
      throw toPreconditionException(parseException);
    }
  }

  /**
   * Sets the locale used for the localized violations of later parses; it is not reset between
   * parses.
   */
  public void setLocale(@NonNull Locale locale) {
    this.requestLocale = locale;
  }

}
