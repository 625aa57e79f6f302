/*
 * Dagger members injector that fills four fields of a ContactProfileViewModel: profileRepository,
 * experiments, roster and userDirectory. Each comes from its own stored provider through one get()
 * per injection. Unlike the other profile injectors, it has no resources step. The create factory
 * and the private constructor take the providers in the same order.
 */
package lynx.stock.chat.vm.profile;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.fenterex.core.domain.users.UserDirectory;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.RosterStore;

public final class DaysOnKikViewModel_MembersInjector implements MembersInjector {
	
	@Override public final void injectMembers(final Object o) {
		// Cast to ContactProfileViewModel; a null target passes the cast and is rejected by the
		// explicit check, while another type throws ClassCastException.
		final ContactProfileViewModel instance = (ContactProfileViewModel) o;
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The four assignments are independent, and each provider is called once per injection.
		instance.profileRepository = repositoryProvider.get();
		instance.experiments = experimentsProvider.get();
		instance.roster = rosterProvider.get();
		instance.userDirectory = userProvider.get();
	}
	
	/**
	 * The parameter named userDirectoryProvider is stored in the field userProvider, which feeds
	 * the target's userDirectory.
	 */
	private DaysOnKikViewModel_MembersInjector(final Provider<IContactProfileRepository> repositoryProvider,
										   final Provider<ExperimentManager> experimentsProvider,
										   final Provider<RosterStore> rosterProvider,
										   final Provider<UserDirectory> userDirectoryProvider) {
		// Checked only when assertions are enabled; otherwise a null provider is stored and fails
		// at its first get() inside injectMembers.
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert experimentsProvider != null;
		this.experimentsProvider = experimentsProvider;
		assert rosterProvider != null;
		this.rosterProvider = rosterProvider;
		assert userDirectoryProvider != null;
		this.userProvider = userDirectoryProvider;
	}
	
	private final Provider<IContactProfileRepository> repositoryProvider;
	private final Provider<ExperimentManager> experimentsProvider;
	private final Provider<RosterStore> rosterProvider;
	private final Provider<UserDirectory> userProvider;
	
	/**
	 * Returns the injector typed as MembersInjector<ContactProfileViewModel>, built through the
	 * private constructor with the arguments in the same order.
	 */
	public static MembersInjector<ContactProfileViewModel> create(final Provider<IContactProfileRepository> repositoryProvider,
																  final Provider<ExperimentManager> experimentsProvider,
																  final Provider<RosterStore> rosterProvider,
																  final Provider<UserDirectory> userDirectoryProvider) {
		return new DaysOnKikViewModel_MembersInjector(repositoryProvider, experimentsProvider, rosterProvider, userDirectoryProvider);
	}
}
