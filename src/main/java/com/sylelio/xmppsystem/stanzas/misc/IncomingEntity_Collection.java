/*
 * Turns an entity collection stanza into nine vectors of accounts, groups and lists, split into
 * deleted keys, incomplete keys and complete DTOs. decode keeps the root node and walks the root's
 * first child, sending each child to account, group or list handling by its namespace URI.
 * Childless account and group nodes yield an org-and-token key, filed as deleted when action is
 * "del" and as incomplete otherwise, while nodes with children become full DTOs. The public parse
 * methods accept other stanza shapes by first descending a fixed number of levels. The vectors
 * only grow, and nothing here clears them.
 */
package com.sylelio.xmppsystem.stanzas.misc;

import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.GroupEntityDto;
import com.sylelio.dtos.ListEntityDto;
import com.sylelio.dtos.OrgIdName;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingEntity_Collection extends IncomingStanza
{
    /**
     * Root of the stanza last passed to decode. The list branch of parseCollection reads the
     * action attribute from it, so decode must set it before parsing.
     */
    private XmlNode xml;

    /**
     * Keys of entities whose action attribute is "del". The parsers write to these fields directly
     * rather than through parameters.
     */
    private Vector<ConversationSuperKey> deletedGroups = new Vector<ConversationSuperKey>();
    private Vector<ConversationSuperKey> deletedAccounts = new Vector<ConversationSuperKey>();
    private Vector<ConversationSuperKey> deletedLists = new Vector<ConversationSuperKey>();

    /**
     * Incomplete vectors hold only org and token for childless entity nodes, and complete vectors
     * hold DTOs built from nodes with children.
     */
    private Vector<ConversationSuperKey> incompleteAccounts = new Vector<ConversationSuperKey>();
    private Vector<AccountEntityDto> completeAccounts = new Vector<AccountEntityDto>();

    private Vector<ConversationSuperKey> incompleteGroups = new Vector<ConversationSuperKey>();
    private Vector<GroupEntityDto> completeGroups = new Vector<GroupEntityDto>();

    private Vector<ConversationSuperKey> incompleteLists = new Vector<ConversationSuperKey>();
    private Vector<ListEntityDto> completeLists = new Vector<ListEntityDto>();

    /**
     * The getters return the field vectors themselves, so a caller's changes are seen by later
     * parses.
     */
    public Vector<ConversationSuperKey> getDeletedGroups()
    {
        return deletedGroups;
    }

    public Vector<ConversationSuperKey> getDeletedAccounts()
    {
        return deletedAccounts;
    }

    public Vector<ConversationSuperKey> getDeletedLists()
    {
        return deletedLists;
    }

    public Vector<ConversationSuperKey> getIncompleteAccounts()
    {
        return incompleteAccounts;
    }

    public Vector<AccountEntityDto> getCompleteAccounts()
    {
        return completeAccounts;
    }

    public Vector<ConversationSuperKey> getIncompleteLists()
    {
        return incompleteLists;
    }

    public Vector<ListEntityDto> getCompleteLists()
    {
        return completeLists;
    }

    public Vector<ConversationSuperKey> getIncompleteGroups()
    {
        return incompleteGroups;
    }

    public Vector<GroupEntityDto> getCompleteGroups()
    {
        return completeGroups;
    }

    @Override
    public void decode(XmlNode xml)
    {
        // xml must be non-null, because its first child is fetched at once. The field vectors are
        // passed in, so results accumulate in this object.
        this.xml = xml;
        parseCollection((XmlNode) xml.getChildAt(0), incompleteAccounts, completeAccounts, incompleteGroups,
                completeGroups, incompleteLists, completeLists);
    }

    @Override
    public void decode(String json)
    {
    }

    @Override
    public Object getDecodedObject()
    {
        // Returns null, so results are read through the vector getters.
        return null;
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.IN_ENTITY_COLLECTION;
    }

    /**
     * The parameters receive the same field vectors that decode passes, while the deleted vectors
     * are always written as fields.
     */
    private void parseCollection(XmlNode xml, Vector<ConversationSuperKey> incompleteAccounts,
            Vector<AccountEntityDto> completeAccounts, Vector<ConversationSuperKey> incompleteGroups,
            Vector<GroupEntityDto> completeGroups, Vector<ConversationSuperKey> incompleteLists,
            Vector<ListEntityDto> completeLists)
    {
        // Only a node in the collection namespace is walked. Any other node adds nothing, and so
        // does any child whose namespace matches none of the branches below.
        if ("solmero:entity:collection".equals(xml.getNamespaceUri()))
        {
            for (int ii = 0; ii < xml.getChildrenCount(); ii++)
            {
                XmlNode n = (XmlNode) xml.getChildAt(ii);
                String ns = n.getNamespaceUri();
                if ("solmero:entity:account".equals(ns))
                {
                    parseAccountIntoVector(incompleteAccounts, completeAccounts, n);
                }
                else if ("solmero:entity:group".equals(ns))
                {
                    parseGroupIntoVector(incompleteGroups, completeGroups, n);
                }
                else if ("solmero:entity:list".equals(ns) || "solmero:entity:distribution_list".equals(ns))
                {
                    // Plain lists and distribution lists are treated alike and only ever yield
                    // keys here. Complete ListEntityDto objects come from
                    // parseDistributionListIntoVector.
                    TTLog.v("BUGTRACKING solmero:entity:distribution_list");

                    String token = n.getAttributeValueFromRawName("token");
                    String org = n.getAttributeValueFromRawName("organization_id");

                    // Lists fall back to the literal org "org", unlike accounts and groups, which
                    // fall back to Constants.TT_CONSUMER_ORG_ID.
                    if (org == null) org = "org";

                    ConversationSuperKey clite = new ConversationSuperKey();
                    clite.setOrg(org);
                    clite.setToken(token);

                    // The action is read from the whole stanza
                    String action = this.xml.getAttributeValueFromRawName("action");
                    // The action comes from the root, so a root with action="del" files every list
                    // child as deleted. Account and group children read their own action attribute
                    // instead.
                    if ((null != action) && action.equals("del"))
                    {
                        deletedLists.add(clite);

                        continue;
                    }

                    // Any list child not covered by a root action of "del" is filed as incomplete,
                    // even if it has children.
                    incompleteLists.addElement(clite);
                }
            }
        }
    }

    /**
     * Entry point for a stanza that nests one account node two levels down. It passes the first
     * child of the first child to the private parser. The first child must exist, since its child
     * count is read without a null check, and when it has no children nothing is parsed.
     */
    public void parseAccountIntoVector(XmlNode xml)
    {
        XmlNode xml1 = (XmlNode) xml.getChildAt(0);
        if (xml1.getChildrenCount() > 0)
        {
            XmlNode xml2 = (XmlNode) xml1.getChildAt(0);
            parseAccountIntoVector(incompleteAccounts, completeAccounts, xml2);
        }
    }

    /**
     * Parses one account node. A childless node becomes a key, filed as deleted or incomplete by
     * its action attribute, with a missing organization_id replaced by
     * Constants.TT_CONSUMER_ORG_ID. A node with children becomes an AccountEntityDto built from
     * its child elements, matched by local name. Null nodes and nodes in another namespace are
     * skipped.
     */
    private void parseAccountIntoVector(Vector<ConversationSuperKey> incompleteAccounts,
            Vector<AccountEntityDto> completeAccounts, XmlNode xml)
    {
        TTLog.v("BUGTRACKING " + "parseAccountIntoVector");
        if (xml != null && "solmero:entity:account".equals(xml.getNamespaceUri()))
        {
            try
            {
                if (xml.getChildrenCount() == 0)
                {
                    String token = xml.getAttributeValueFromRawName("token");
                    String org = xml.getAttributeValueFromRawName("organization_id");

                    if (org == null) org = Constants.TT_CONSUMER_ORG_ID;

                    ConversationSuperKey clite = new ConversationSuperKey();
                    clite.setOrg(org);
                    clite.setToken(token);

                    String action = xml.getAttributeValueFromRawName("action");
                    // A deleted account returns early, so its key is never also filed as
                    // incomplete.
                    if ((null != action) && action.equals("del"))
                    {
                        deletedAccounts.add(clite);

                        return;
                    }

                    incompleteAccounts.addElement(clite);
                }
                else
                {
                    // Scalar fields start as null and are set from matching child elements. A
                    // repeated element overwrites the earlier value, and an absent one leaves null
                    // for the setter calls below.
                    String firstname = null;
                    String lastname = null;
                    String displayname = null;
                    String username = null;
                    String avatar = null;
                    String presence = null;
                    String dnd = null;
                    List<String> alternate_emails = new LinkedList<String>();
                    List<String> worknumbers = new LinkedList<String>();

                    String consumerkey = null;
                    String consumername = null;

                    String token = xml.getAttributeValueFromRawName("token");
                    String action = xml.getAttributeValueFromRawName("action");

                    // The token attribute seeds the DTO. Multi-valued children such as emails and
                    // phones are added to it directly inside the loop.
                    AccountEntityDto entity = new AccountEntityDto(token);

                    for (int jj = 0; jj < xml.getChildrenCount(); jj++)
                    {
                        XmlNode c = (XmlNode) xml.getChildAt(jj);

                        String s = "";

                        // A text read that throws becomes the empty string, so one bad child does
                        // not abort the whole account.
                        try
                        {
                            s = XmlUtil.getText(c);
                        }
                        catch (Throwable t)
                        {
                            s = "";
                        }

                        String name = c.getLocalName();

                        if ("first_name".equals(name))
                        {
                            firstname = s;
                        }
                        else if ("last_name".equals(name))
                        {
                            lastname = s;
                        }
                        else if ("display_name".equals(name))
                        {
                            displayname = s;
                        }
                        else if ("username".equals(name))
                        {
                            username = s;
                        }
                        else if ("dnd".equals(name))
                        {
                            dnd = s;
                        }
                        else if ("avatar".equals(name))
                        {
                            avatar = s;
                        }
                        else if ("status".equals(name))
                        {
                            presence = s;
                        }
                        else if ("dnd".equals(name))
                        {
                            dnd = s;
                        }
                        else if ("account_status".equals(name))
                        {

                        }
                        else if ("verified".equals(name))
                        {

                        }
                        else if ("email_addresses".equals(name))
                        {
                            for (int kk = 0; kk < c.getChildrenCount(); kk++)
                            {
                                // Each email child gives its text plus the verified and links_to
                                // attributes, and either attribute is null when absent.
                                String verf = ((XmlNode) c.getChildAt(kk)).getAttributeValueFromRawName("verified");
                                String linksto = ((XmlNode) c.getChildAt(kk))
                                        .getAttributeValueFromRawName("links_to");
                                String w;
                                try
                                {
                                    w = XmlUtil.getText((XmlNode) c.getChildAt(kk));
                                }
                                catch (Throwable t)
                                {
                                    w = "";
                                }
                                entity.addEMailData(w, verf, linksto);
                            }
                        }
                        else if ("phone_numbers".equals(name))
                        {
                            for (int kk = 0; kk < c.getChildrenCount(); kk++)
                            {
                                String verf = ((XmlNode) c.getChildAt(kk)).getAttributeValueFromRawName("verified");
                                String w;
                                try
                                {
                                    // Numbers are normalized by
                                    // TTUtil.getInternationalPhoneNumber. If reading or
                                    // normalizing throws, an empty number is still added with its
                                    // verified attribute.
                                    w = TTUtil.getInternationalPhoneNumber(XmlUtil.getText((XmlNode) c
                                            .getChildAt(kk)));
                                }
                                catch (Throwable t)
                                {
                                    w = "";
                                }
                                entity.addPhoneNumberData(w, verf);
                            }
                        }
                        else if ("consumer".equals(name))
                        {
                            consumerkey = c.getAttributeValueFromRawName("key");
                            consumername = s;
                        }
                        else if ("organizations".equals(name))
                        {
                            for (int kk = 0; kk < c.getChildrenCount(); kk++)
                            {
                                String w;
                                try
                                {
                                    w = XmlUtil.getText((XmlNode) c.getChildAt(kk));
                                }
                                catch (Throwable t)
                                {
                                    w = "";
                                }
                                // Organization children with empty text are dropped, and the
                                // others become an OrgIdName with an empty name.
                                if (!TTUtil.isEmpty(w))
                                {
                                    OrgIdName oidn = new OrgIdName(w, "");
                                    entity.addOrg(oidn);
                                }
                            }
                        }
                        else if ("phones".equals(name))
                        {
                            // The phones and emails forms carry no attributes. Phones are added
                            // with verified "", emails below are added with verified "0" and
                            // links_to "", and a failed read still adds an empty entry.
                            for (int kk = 0; kk < c.getChildrenCount(); kk++)
                            {
                                String w;
                                try
                                {
                                    w = TTUtil.getInternationalPhoneNumber(XmlUtil.getText((XmlNode) c
                                            .getChildAt(kk)));
                                }
                                catch (Throwable t)
                                {
                                    w = "";
                                }
                                entity.addPhoneNumberData(w, "");
                            }
                        }
                        else if ("emails".equals(name))
                        {
                            for (int kk = 0; kk < c.getChildrenCount(); kk++)
                            {
                                String w;
                                try
                                {
                                    w = XmlUtil.getText((XmlNode) c.getChildAt(kk));
                                }
                                catch (Throwable t)
                                {
                                    w = "";
                                }
                                entity.addEMailData(w, "0", "");
                            }
                        }
                    }

                    entity.setFirstName(firstname);
                    entity.setLastName(lastname);
                    entity.setStatus(presence);
                    entity.setAvatarUrl(avatar);
                    entity.setUsername(username);
                    entity.setDisplayName(displayname);
                    entity.setConsumerKey(consumerkey);
                    entity.setConsumerName(consumername);
                    entity.setDND(dnd);

                    // Adding the DTO is the last step, so a throw anywhere above drops the account
                    // entirely and leaves only the log line from the catch below.
                    completeAccounts.addElement(entity);
                }

            }
            catch (Throwable t)
            {
                TTLog.v("Error parsing account details: " + t + " " + xml.toString());
            }
        }
    }

    /**
     * Unlike the account entry point, this passes the first child itself, not a grandchild, and
     * only when that child has children. The first child must exist.
     */
    public void parseDistributionListIntoVector(XmlNode xml)
    {
        XmlNode xml1 = (XmlNode) xml.getChildAt(0);
        if (xml1.getChildrenCount() > 0)
        {
            parseDistributionListIntoVector(incompleteLists, completeLists, xml1);
        }
    }

    /**
     * Builds a ListEntityDto from a distribution_list node and appends it to completeLists. It
     * uses the node's token and the text of its display_name child, which is empty if the read
     * throws and null if absent. Null and other namespaces are ignored, and a throw is logged with
     * nothing added.
     */
    private void parseDistributionListIntoVector(Vector<ConversationSuperKey> incompleteAccounts,
            Vector<ListEntityDto> completeAccounts, XmlNode xml)
    {
        TTLog.v("BUGTRACKING " + "parseDLIntoVector");
        if (xml != null && "solmero:entity:distribution_list".equals(xml.getNamespaceUri()))
        {
            try
            {
                String token = xml.getAttributeValueFromRawName("token");

                ListEntityDto entity = new ListEntityDto(token);

                String displayname = null;
                for (int jj = 0; jj < xml.getChildrenCount(); jj++)
                {
                    XmlNode c = (XmlNode) xml.getChildAt(jj);
                    String name = c.getLocalName();

                    if ("display_name".equals(name))
                    {
                        try
                        {
                            displayname = XmlUtil.getText(c);
                        }
                        catch (Throwable t)
                        {
                            displayname = "";
                        }
                    }
                }

                entity.setDisplayName(displayname);

                completeLists.addElement(entity);

            }
            catch (Throwable t)
            {
                TTLog.v("Error parsing list details: " + t + " " + xml.toString());
            }
        }
    }

    /**
     * Passes the first child of the given node straight to the private group parser, which ignores
     * it if it is null or not in the group namespace.
     */
    public void parseGroupEntityIntoVector(XmlNode xml)
    {
        XmlNode enentityGroup = (XmlNode) xml.getChildAt(0);
        parseGroupIntoVector(incompleteGroups, completeGroups, enentityGroup);
    }

    /**
     * Descends two levels to the group node. It logs a format error and returns when the root or
     * its first child is null or has no children.
     */
    public void parseGroupIntoVector(XmlNode xml)
    {
        if (xml == null || xml.getChildrenCount() <= 0)
        {
            TTLog.v("TTERR", "parseGroupIntoVector: rcvd stanza with format error");
            return;
        }

        XmlNode xml1 = (XmlNode) xml.getChildAt(0);

        if (xml1 == null || xml1.getChildrenCount() <= 0)
        {
            TTLog.v("TTERR", "parseGroupIntoVector: rcvd stanza with format error");
            return;
        }

        XmlNode xml2 = (XmlNode) xml1.getChildAt(0);

        if (xml2 != null)
        {
            parseGroupIntoVector(incompleteGroups, completeGroups, xml2);
        }
        else
        {
            TTLog.v("TTERR", "parseGroupIntoVector: rcvd stanza with format error");
        }
    }

    /**
     * Parses one group node. Example: a childless group with token "g1", action "del" and no
     * organization_id puts the key (Constants.TT_CONSUMER_ORG_ID, "g1") in deletedGroups, and
     * without the action that key goes to incompleteGroups.
     */
    private void parseGroupIntoVector(Vector<ConversationSuperKey> incompleteGroups,
            Vector<GroupEntityDto> completeGroups, XmlNode xml)
    {
        if (xml != null && "solmero:entity:group".equals(xml.getNamespaceUri()))
        {
            // A group without children carries only its key
            if (xml.getChildrenCount() == 0)
            {
                String token = xml.getAttributeValueFromRawName("token");
                String org = xml.getAttributeValueFromRawName("organization_id");

                if (org == null) org = Constants.TT_CONSUMER_ORG_ID;

                ConversationSuperKey clite = new ConversationSuperKey();
                clite.setOrg(org);
                clite.setToken(token);

                String action = xml.getAttributeValueFromRawName("action");
                if ((null != action) && action.equals("del"))
                {
                    deletedGroups.add(clite);
                }
                else
                {
                    incompleteGroups.addElement(clite);
                }
            }
            else
            {
                String token = xml.getAttributeValueFromRawName("token");
                // name and replay_history are copied as raw attribute strings and are null when
                // absent.
                GroupEntityDto entity = new GroupEntityDto(token);

                entity.setName(xml.getAttributeValueFromRawName("name"));
                entity.setReplayHistory(xml.getAttributeValueFromRawName("replay_history"));

                String is_public = xml.getAttributeValueFromRawName("is_public");

                // Any casing of "true" sets the public flag. Other values and a missing attribute
                // leave the DTO's default.
                if (is_public != null && is_public.toLowerCase().toString().equals("true"))
                {
                    entity.setIsPublic(true);
                }

                String org = xml.getAttributeValueFromRawName("organization_id");

                if (org == null) org = Constants.TT_CONSUMER_ORG_ID;

                String action = xml.getAttributeValueFromRawName("action");
                // A deleted group with children still files only its org and token, and the DTO
                // built above is discarded.
                if ((null != action) && action.equals("del"))
                {
                    ConversationSuperKey cs = new ConversationSuperKey(org, token);

                    deletedGroups.add(cs);
                }
                else
                {
                    entity.setOrgKey(org);
                    // The org key and TTL are set only on groups that are kept.
                    entity.setTTL(xml.getAttributeValueFromRawName("ttl"));

                    // Avatar
                    XmlNode xmlAvatar = XmlUtil.getChildNode(xml, "avatar");
                    // A missing avatar element leaves the URL unset, and a failed text read sets
                    // it to the empty string.
                    if (xmlAvatar != null)
                    {
                        String avatarUrl = "";
                        try
                        {
                            avatarUrl = XmlUtil.getText(xmlAvatar);
                        }
                        catch (Throwable t)
                        {
                        }

                        entity.setAvatarUrl(avatarUrl);
                    }

                    XmlNode xmlMembers = XmlUtil.getChildNode(xml, "members");
                    if (xmlMembers != null)
                    {
                        for (int jj = 0; jj < xmlMembers.getChildrenCount(); jj++)
                        {
                            XmlNode c = (XmlNode) xmlMembers.getChildAt(jj);

                            // This text read has no guard, so an exception here leaves the group
                            // out and propagates out of this method.
                            String m = XmlUtil.getText(c);

                            String name = c.getLocalName();

                            // Only children named member are added, and any other children of
                            // members are skipped.
                            if ("member".equals(name))
                            {
                                entity.addMember(m);
                            }
                        }
                    }

                    completeGroups.add(entity);
                }
            }
        }
    }

    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate)
    {
        // Nothing is processed here: the stanza type is logged under two tags and
        // catchMissingStanzaProcess is called.
        TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
        catchMissingStanzaProcess();
    }
}
