/*
 * Flattens an Account.Out.Data object graph into an Android Parcel and rebuilds it, following
 * Parceler's ParcelWrapper contract. The static write emits the fields it handles in a fixed order
 * and passes each nested model object and list element to that type's own $$Parcelable writer,
 * with the same IdentityCollection. The static read consumes values in exactly that order. The
 * shared IdentityCollection gives each object an integer key the first time it is written, so a
 * repeated or cyclic reference is stored as just that key and read back as the same instance.
 * CREATOR and writeToParcel each start a fresh collection for every top-level call.
 */
package com.zalderen.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$Out$Data$$Parcelable
    implements Parcelable, ParcelWrapper<Account.Out.Data>
{

    /**
     * Wrapped instance, set by the constructor or rebuilt by CREATOR; getParcel hands it back as
     * is.
     */
    private Account.Out.Data data;
    /**
     * Android uses createFromParcel to rebuild a wrapper from a parcel and newArray to size typed
     * arrays; the platform needs this field to unparcel the class at all.
     */
    public static final Parcelable.Creator<Account$Out$Data$$Parcelable> CREATOR = new Creator<Account$Out$Data$$Parcelable>() {


        public Account$Out$Data$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection per call means back references resolve only within this one
            // parcel.
            return new Account$Out$Data$$Parcelable(Account$Out$Data$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        public Account$Out$Data$$Parcelable[] newArray(int size) {
            return new Account$Out$Data$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the reference, not a copy, so changes made to the object before writeToParcel runs are
     * what get written.
     */
    public Account$Out$Data$$Parcelable(Account.Out.Data data2) {
        data = data2;
    }

    public int describeContents() {
        // Nothing special such as file descriptors is written, so the content flags are 0.
        return  0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Fresh identity map per top-level write, matching the fresh one createFromParcel uses, so
        // keys describe this graph alone.
        write(data, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Other generated writers call this with their own identityMap, which is how a Data joins a
     * larger graph. The order of values written here is the wire format: adding, removing or
     * moving a line needs the same change in read, or every later value is misread.
     */
    public static void write(Account.Out.Data data$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an object not yet written in this graph, otherwise the key it got
        // earlier.
        int identity = identityMap.getKey(data$$1);
        if (identity != -1) {
            // Seen before: only the key goes out. A Data reached a second time through a nested
            // object costs one int, and read returns the earlier instance for it.
            parcel$$1 .writeInt(identity);
        } else {
            // The object is registered and its new key written before any field, so a nested
            // writer that reaches this same object again emits a back reference instead of
            // recursing without end.
            parcel$$1 .writeInt(identityMap.put(data$$1));
            // Nested objects go to their own writers with the shared identityMap; no null check
            // happens here before the call.
            Parent$$Parcelable.write(data$$1.parent, parcel$$1, flags, identityMap);
            // Lists use a length prefix: -1 marks null and 0 an empty list, so read can tell them
            // apart. A list of 3 addresses writes 3, then the three address records.
            if (data$$1.addresses == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(data$$1 .addresses.size());
                Iterator i$ = data$$1 .addresses.iterator();
                while (i$ .hasNext()) {
                    Account.Address address = ((Account.Address) i$ .next());
                    Account$Address$$Parcelable.write(address, parcel$$1, flags, identityMap);
                }
            }
            // writeString carries null itself, so strings need no extra marker.
            parcel$$1 .writeString(data$$1 .journeyStep);
            if (data$$1.projects == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(data$$1 .projects.size());
                Iterator i$ = data$$1 .projects.iterator();
                while (i$ .hasNext()) {
                    Project project = ((Project) i$ .next());
                    Project$$Parcelable.write(project, parcel$$1, flags, identityMap);
                }
            }
            parcel$$1 .writeString(data$$1 .about);
            // Primitives are written raw; read must use readInt or readLong in the same slots, and
            // revenue, turnover and cfar take long slots.
            parcel$$1 .writeInt(data$$1 .noEmployees);
            parcel$$1 .writeInt(data$$1 .score);
            parcel$$1 .writeString(data$$1 .twitter);
            parcel$$1 .writeLong(data$$1 .revenue);
            parcel$$1 .writeString(data$$1 .orgNo);
            // This nested record sits between plain strings; moving it on one side only would
            // shift everything after it.
            Account$MatchInZalderen$$Parcelable.write(data$$1.matchInZalderen, parcel$$1, flags, identityMap);
            parcel$$1 .writeString(data$$1 .registrationDate);
            parcel$$1 .writeString(data$$1 .webpage);
            parcel$$1 .writeString(data$$1 .orgNumber);
            parcel$$1 .writeString(data$$1 .creditRating);
            parcel$$1 .writeString(data$$1 .naicsCode);
            parcel$$1 .writeString(data$$1 .hadActivity);
            // Booleans become 1 or 0; read treats only 1 as true.
            parcel$$1 .writeInt(data$$1.isExternal ? 1 : 0);
            Account$Out$Data$Soliditet$$Parcelable.write(data$$1.soliditet, parcel$$1, flags, identityMap);
            if (data$$1.accountCustomValuesList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(data$$1 .accountCustomValuesList.size());
                Iterator i$ = data$$1 .accountCustomValuesList.iterator();
                while (i$ .hasNext()) {
                    Account.AccountCustomValues accountcustomvalues = ((Account.AccountCustomValues) i$ .next());
                    Account$AccountCustomValues$$Parcelable.write(accountcustomvalues, parcel$$1, flags, identityMap);
                }
            }
            // Enum stored by name, or null. The name must still exist in Account.AccountType when
            // read, since valueOf rejects unknown names.
            parcel$$1 .writeString(((data$$1 .accountType == null)?null:data$$1 .accountType.name()));
            parcel$$1 .writeString(data$$1 .hasOpportunity);
            parcel$$1 .writeInt(data$$1.active ? 1 : 0);
            parcel$$1 .writeString(data$$1 .sniText);
            parcel$$1 .writeString(data$$1 .postCountry);
            parcel$$1 .writeInt(data$$1.userRemovable ? 1 : 0);
            parcel$$1 .writeString(data$$1 .ukSicCode);
            if (data$$1.users == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(data$$1 .users.size());
                Iterator i$ = data$$1 .users.iterator();
                while (i$ .hasNext()) {
                    User user = ((User) i$ .next());
                    User$$Parcelable.write(user, parcel$$1, flags, identityMap);
                }
            }
            parcel$$1 .writeString(data$$1 .registeredTown);
            parcel$$1 .writeInt(data$$1.hasVisit ? 1 : 0);
            parcel$$1 .writeString(data$$1 .phone);
            parcel$$1 .writeString(data$$1 .name);
            parcel$$1 .writeString(data$$1 .dunsNo);
            parcel$$1 .writeString(data$$1 .status);
            parcel$$1 .writeInt(data$$1 .statusCode);
            parcel$$1 .writeString(data$$1 .hadOpportunity);
            parcel$$1 .writeString(data$$1 .prospectingId);
            parcel$$1 .writeString(data$$1 .linkedin);
            parcel$$1 .writeString(data$$1 .registeredCountry);
            parcel$$1 .writeString(data$$1 .companyForm);
            parcel$$1 .writeString(data$$1 .postTown);
            if (data$$1.connectedClients == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(data$$1 .connectedClients.size());
                Iterator i$ = data$$1 .connectedClients.iterator();
                while (i$ .hasNext()) {
                    ConnectedClient connectedclient = ((ConnectedClient) i$ .next());
                    ConnectedClient$$Parcelable.write(connectedclient, parcel$$1, flags, identityMap);
                }
            }
            parcel$$1 .writeString(data$$1 .hasOrder);
            parcel$$1 .writeString(data$$1 .currency);
            if (data$$1.categories == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(data$$1 .categories.size());
                Iterator i$ = data$$1 .categories.iterator();
                while (i$ .hasNext()) {
                    Category category = ((Category) i$ .next());
                    Category$$Parcelable.write(category, parcel$$1, flags, identityMap);
                }
            }
            parcel$$1 .writeString(data$$1 .profit);
            parcel$$1 .writeLong(data$$1 .turnover);
            parcel$$1 .writeString(data$$1 .facebook);
            parcel$$1 .writeString(data$$1 .hasActivity);
            parcel$$1 .writeString(data$$1 .hadOrder);
            parcel$$1 .writeString(data$$1 .sniCode);
            parcel$$1 .writeInt(data$$1.userEditable ? 1 : 0);
            parcel$$1 .writeInt(data$$1.hasMail ? 1 : 0);
            parcel$$1 .writeString(data$$1 .sicCode);
            parcel$$1 .writeInt(data$$1.hasForm ? 1 : 0);
            parcel$$1 .writeLong(data$$1 .cfar);
            RegBy$$Parcelable.write(data$$1.regBy, parcel$$1, flags, identityMap);
            // Dates go through Java serialization with writeSerializable; read casts the result
            // back to Date.
            parcel$$1 .writeSerializable(data$$1 .modDate);
            parcel$$1 .writeString(data$$1 .notes);
            if (data$$1.custom == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(data$$1 .custom.size());
                Iterator i$ = data$$1 .custom.iterator();
                while (i$ .hasNext()) {
                    ResponseField responsefield = ((ResponseField) i$ .next());
                    ResponseField$$Parcelable.write(responsefield, parcel$$1, flags, identityMap);
                }
            }
            parcel$$1 .writeSerializable(data$$1 .regDate);
            parcel$$1 .writeInt(data$$1 .id);
            parcel$$1 .writeString(data$$1 .agenda);
        }
    }

    /**
     * ParcelWrapper accessor returning the wrapped or rebuilt instance.
     */
    public Account.Out.Data getParcel() {
        return data;
    }

    /**
     * Mirrors write step by step. The leading int is either a key seen earlier in this parcel,
     * answered from identityMap, or the key of a new object whose fields follow.
     */
    public static Account.Out.Data read(Parcel parcel$$5, IdentityCollection identityMap) {
        int identity = parcel$$5 .readInt();
        if (identityMap.containsKey(identity)) {
            // A key still marked reserved has no finished instance behind it, so the read stops
            // with ParcelerRuntimeException rather than return it.
            if ( identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Back reference: the same instance built earlier is returned, so shared and cyclic
            // references keep their identity after unparcelling.
            return ((Account.Out.Data) identityMap.get(identity));
        }
        // A slot is reserved and at once filled with the empty instance before any nested read, so
        // a nested record pointing back to this Data can be answered with this object.
        int key = identityMap.reserve();
        Account.Out.Data data$$2 = new Account.Out.Data();
        identityMap.put(key, data$$2);
        data$$2 .parent = Parent$$Parcelable.read(parcel$$5, identityMap);
        // Length prefix from write: -1 leaves the list null, 0 gives an empty ArrayList, and n
        // reads n element records. Every list comes back as an ArrayList, whatever its type was
        // before writing.
        int size = parcel$$5 .readInt();
        ArrayList<Account.Address> addresses = null;
        if (size >= 0) {
            addresses = new ArrayList<Account.Address>(size) ;
            for (int i$ = 0; i$ < size; i$++) {
                Account.Address address = Account$Address$$Parcelable.read(parcel$$5, identityMap);
                addresses.add(address);
            }//for
        }//if
        // Assigned even when null, so a null list stays null after the round trip.
        data$$2 .addresses = addresses;
        data$$2 .journeyStep = parcel$$5 .readString();
        size = parcel$$5 .readInt();
        ArrayList<Project> projects = null;
        if (size >= 0) {
            projects = new ArrayList<Project>(size) ;
            for (int i$ = 0; i$ < size; i$++) {
                Project project = Project$$Parcelable.read(parcel$$5, identityMap);
                projects.add(project);
            }//for
        }//if
        data$$2 .projects = projects;
        data$$2 .about = parcel$$5 .readString();
        data$$2 .noEmployees = parcel$$5 .readInt();
        data$$2 .score = parcel$$5 .readInt();
        data$$2 .twitter = parcel$$5 .readString();
        data$$2 .revenue = parcel$$5 .readLong();
        data$$2 .orgNo = parcel$$5 .readString();
        data$$2 .matchInZalderen = Account$MatchInZalderen$$Parcelable.read(parcel$$5, identityMap);
        data$$2 .registrationDate = parcel$$5 .readString();
        data$$2 .webpage = parcel$$5 .readString();
        data$$2 .orgNumber = parcel$$5 .readString();
        data$$2 .creditRating = parcel$$5 .readString();
        data$$2 .naicsCode = parcel$$5 .readString();
        data$$2 .hadActivity = parcel$$5 .readString();
        // Only 1 reads as true, matching the 1 or 0 that write emits.
        data$$2 .isExternal = (parcel$$5 .readInt()==1);
        data$$2 .soliditet = Account$Out$Data$Soliditet$$Parcelable.read(parcel$$5, identityMap);
        size = parcel$$5 .readInt();
        ArrayList<Account.AccountCustomValues> accountCustomValuesList = null;
        if (size >= 0) {
            accountCustomValuesList = new ArrayList<Account.AccountCustomValues>(size) ;
            for (int i$ = 0; i$ < size; i$++) {
                Account.AccountCustomValues accountcustomvalues = Account$AccountCustomValues$$Parcelable.read(parcel$$5, identityMap);
                accountCustomValuesList.add(accountcustomvalues);
            }//for
        }//if
        data$$2 .accountCustomValuesList = accountCustomValuesList;
        String accountType;
        accountType = parcel$$5 .readString();
        // A null name restores null; a name with no matching constant makes valueOf throw
        // IllegalArgumentException, and the whole read fails.
        data$$2 .accountType = ((accountType == null)?null:Account.AccountType.valueOf(accountType));
        data$$2 .hasOpportunity = parcel$$5 .readString();
        data$$2 .active = (parcel$$5 .readInt()==1);
        data$$2 .sniText = parcel$$5 .readString();
        data$$2 .postCountry = parcel$$5 .readString();
        data$$2 .userRemovable = (parcel$$5 .readInt()==1);
        data$$2 .ukSicCode = parcel$$5 .readString();
        size = parcel$$5 .readInt();
        ArrayList<User> users = null;
        if (size >= 0) {
            users = new ArrayList<User>(size) ;
            for (int i$ = 0; i$ < size; i$++) {
                User user = User$$Parcelable.read(parcel$$5, identityMap);
                users.add(user);
            }//for
        }//if
        data$$2 .users = users;
        data$$2 .registeredTown = parcel$$5 .readString();
        data$$2 .hasVisit = (parcel$$5 .readInt()==1);
        data$$2 .phone = parcel$$5 .readString();
        data$$2 .name = parcel$$5 .readString();
        data$$2 .dunsNo = parcel$$5 .readString();
        data$$2 .status = parcel$$5 .readString();
        data$$2 .statusCode = parcel$$5 .readInt();
        data$$2 .hadOpportunity = parcel$$5 .readString();
        data$$2 .prospectingId = parcel$$5 .readString();
        data$$2 .linkedin = parcel$$5 .readString();
        data$$2 .registeredCountry = parcel$$5 .readString();
        data$$2 .companyForm = parcel$$5 .readString();
        data$$2 .postTown = parcel$$5 .readString();
        size = parcel$$5 .readInt();
        ArrayList<ConnectedClient> connectedClients = null;
        if (size >= 0) {
            connectedClients = new ArrayList<ConnectedClient>(size) ;
            for (int i$ = 0; i$ < size; i$++) {
                ConnectedClient connectedclient = ConnectedClient$$Parcelable.read(parcel$$5, identityMap);
                connectedClients.add(connectedclient);
            }//for
        }//if
        data$$2 .connectedClients = connectedClients;
        data$$2 .hasOrder = parcel$$5 .readString();
        data$$2 .currency = parcel$$5 .readString();
        size = parcel$$5 .readInt();
        ArrayList<Category> categories = null;
        if (size >= 0) {
            categories = new ArrayList<Category>(size) ;
            for (int i$ = 0; i$ < size; i$++) {
                Category category = Category$$Parcelable.read(parcel$$5, identityMap);
                categories.add(category);
            }//for
        }//if
        data$$2 .categories = categories;
        data$$2 .profit = parcel$$5 .readString();
        data$$2 .turnover = parcel$$5 .readLong();
        data$$2 .facebook = parcel$$5 .readString();
        data$$2 .hasActivity = parcel$$5 .readString();
        data$$2 .hadOrder = parcel$$5 .readString();
        data$$2 .sniCode = parcel$$5 .readString();
        data$$2 .userEditable = (parcel$$5 .readInt()==1);
        data$$2 .hasMail = (parcel$$5 .readInt()==1);
        data$$2 .sicCode = parcel$$5 .readString();
        data$$2 .hasForm = (parcel$$5 .readInt()==1);
        data$$2 .cfar = parcel$$5 .readLong();
        data$$2 .regBy = RegBy$$Parcelable.read(parcel$$5, identityMap);
        // The cast is needed because readSerializable returns Serializable; anything else here
        // means read has fallen out of step with write.
        data$$2 .modDate = ((Date) parcel$$5 .readSerializable());
        data$$2 .notes = parcel$$5 .readString();
        size = parcel$$5 .readInt();
        ArrayList<ResponseField> custom = null;
        if (size >= 0) {
            custom = new ArrayList<ResponseField>(size) ;
            for (int i$ = 0; i$ < size; i$++) {
                ResponseField responsefield = ResponseField$$Parcelable.read(parcel$$5, identityMap);
                custom.add(responsefield);
            }//for
        }//if
        data$$2 .custom = custom;
        data$$2 .regDate = ((Date) parcel$$5 .readSerializable());
        // id sits near the end of the record, so an order change anywhere earlier would corrupt
        // it.
        data$$2 .id = parcel$$5 .readInt();
        data$$2 .agenda = parcel$$5 .readString();
        // Records the finished object under the identity read from the parcel, the key that later
        // back references carry.
        identityMap.put(identity, data$$2);
        return  data$$2;
    }

}
